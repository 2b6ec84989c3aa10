/*
 * Shows the saved photos in a two-column grid, with native ad slots mixed in, and tracks which
 * photos are selected. onCreate applies a stored locale, registers the intent-sender launcher,
 * inflates the layout, wires the drawer and action listeners, and attaches the PhotoAdapter. The
 * service's photos LiveData is observed through DispatchHandler, and updatePhotoList asks for a
 * fresh read. The shared editModeState drives two things: its pathsChannel shows or hides the
 * delete button and the selection count, and a back press clears the selection. A picked photo is
 * handed to MainRemoverActivity through a static bitmap field before that screen starts.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.content.Intent
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.handlers.BaseAdActivity
import app.handlers.DispatchHandler
import app.handlers.DrawerMenuClickListener
import app.handlers.DrawerMenuItemClickListener
import app.handlers.ImageActionClickListener
import common.ImageLongClickListener
import app.handlers.MultiCallbackHandler
import common.PhotoDiffCallback
import common.PhotoSpanSizeLookup
import databinding.HomeBinding
import databinding.RvItemBinding
import editmode.EditModeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import photo.PhotoData
import photobackgrounderaser.objectremoval.cropphotoscut.R
import java.util.Locale

class HomeActivity : BaseAdActivity() {
    lateinit var binding: HomeBinding
    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Items are diffed with PhotoDiffCallback, and each item's showAd flag decides which holder
     * type it gets.
     */
    inner class PhotoAdapter : ListAdapter<PhotoData, BaseHolder>(PhotoDiffCallback()) {
        // View type 1 is a native ad slot, 2 is a photo
        override fun getItemViewType(position: Int): Int {
            // For example, an item with showAd true returns 1 and becomes an AdViewHolder in
            // onCreateViewHolder; every other item returns 2.
            return if (getItem(position).showAd)
                1
            else
                2
        }

        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            if (holder is PhotoHolder) {
                val photo = getItem(position)

                // Holders are recycled, so any load still running for the photo this holder showed
                // before is cancelled before the new one starts.
                holder.job?.cancel()
                holder.job = lifecycleScope.launch { loadPhoto(this@HomeActivity, holder, photo) }

                // The menu update job is cancelled and restarted for the same reason as the image
                // load.
                holder.menuJob?.cancel()
                holder.menuJob = lifecycleScope.launch {
                    updatePhotoMenu(this@HomeActivity, photo, holder)
                }

                // Both listeners are rebuilt on every bind so they capture the photo now at this
                // position, not one from an earlier bind.
                holder.binding.itemImage.setOnLongClickListener(
                    ImageLongClickListener(
                        photo,
                        this@HomeActivity
                    )
                )
                holder.binding.itemImage.setOnClickListener(
                    ImageActionClickListener(
                        photo,
                        this@HomeActivity
                    )
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            // Any type other than 1 gets a photo row, so type 2 and any unexpected value both give
            // a PhotoHolder.
            if (viewType != 1) {
                val view = layoutInflater.inflate(R.layout.rv_item, parent, false)
                return PhotoHolder(RvItemBinding.bind(view))
            } else {
                val view = layoutInflater.inflate(R.layout.native_ad_holder, parent, false)
                return AdViewHolder(view)
            }
        }
    }


    /**
     * Resolved from Koin on first use, whether that is the back press or the selection collector
     * in onCreate, and then reused.
     */
    val editModeState: EditModeState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<EditModeState>(EditModeState::class, null, null)
    }


    var photoList: List<PhotoData> = emptyList()

    /**
     * Created once in onCreate and kept here, so a second onCreate pass reuses the same adapter.
     */
    var adapter: PhotoAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned Uri is loaded and handed over to the remover screen
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A result without a Uri is ignored.
            val it = data?.data ?: return
            // The bitmap must be stored in this static field before startActivity, because
            // MainRemoverActivity gets its source image from here.
            MainRemoverActivity.sourceBitmap = getService().loadBitmap(it)
            startActivity(Intent(this, MainRemoverActivity::class.java))
        }
    }

    override fun onBackPressed() {
        // While photos are selected, the first back press only ends edit mode, and a later press
        // leaves the screen.
        if (this.editModeState.selectedPaths.isNotEmpty()) {
            this.editModeState.disableEditMode()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "non" means no locale was chosen, so a stored value such as "fr" becomes the default.
        // This runs before setContentView, so the inflated views use it.
        val current = getSharedPreferences("Locale", Context.MODE_PRIVATE).getString("current_locale", "non")

        if (current != "non") {
            val locale = Locale(current!!)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        }

        // The Activity Result API requires registration before the activity is started, so it
        // happens here in onCreate.
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            MultiCallbackHandler(this)
        )

        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAd()
        binding.let {
            // The integer picks the action inside each listener. Most areas come in pairs that
            // pass the same index to two listener types.
            it.addPhoto.setOnClickListener(DrawerMenuItemClickListener(this, 0))
            it.rv.also { rv ->
                rv.layoutManager = GridLayoutManager(this, 2).apply {
                    // In the two-column grid, PhotoSpanSizeLookup decides how many columns each
                    // item spans.
                    spanSizeLookup = PhotoSpanSizeLookup(
                        this@HomeActivity
                    )
                }
                rv.adapter = adapter ?: PhotoAdapter().also { adapter = it }
            }
            it.menuClose.setOnClickListener(DrawerMenuItemClickListener(this, 1))
            it.menu.setOnClickListener(DrawerMenuClickListener(this, 1))

            it.clickArea1.setOnClickListener(DrawerMenuItemClickListener(this, 2))
            it.clickArea2.setOnClickListener(DrawerMenuClickListener(this, 2))

            it.clickArea3.setOnClickListener(DrawerMenuItemClickListener(this, 3))
            it.clickArea4.setOnClickListener(DrawerMenuClickListener(this, 3))

            it.clickArea5.setOnClickListener(DrawerMenuItemClickListener(this, 4))
            it.clickArea6.setOnClickListener(DrawerMenuClickListener(this, 4))

            it.clickArea7.setOnClickListener(DrawerMenuItemClickListener(this, 5))
            it.deleteBt.setOnClickListener(DrawerMenuClickListener(this, 0))
            it.rv.visibility = View.VISIBLE
        }

        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        getService().photos.observe(this, DispatchHandler(this))
        // The saved pictures are read when Home starts.
        getService().updatePhotoList()

        // Show the delete button and the selection count while items are selected
        binding.let {
            // The collector runs in lifecycleScope and ends with the activity. consumeEach then
            // cancels the channel.
            lifecycleScope.launch {
                editModeState.pathsChannel.consumeEach { entries ->
                    if (entries.isEmpty()) {
                        it.deleteBt.visibility = View.GONE
                        it.selectCount.visibility = View.GONE
                        // An empty set hides both views and waits for the next value. For example,
                        // 3 selected paths show both views with the count "3".
                        return@consumeEach
                    }
                    it.deleteBt.visibility = View.VISIBLE
                    it.selectCount.visibility = View.VISIBLE
                    it.selectCount.text = entries.size.toString()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    inner class AdViewHolder(public val adView: View) : BaseHolder(adView) {
        init {
            // The ad is requested once, when the holder is created, so a recycled ad holder keeps
            // the ad it already has.
            lifecycleScope.launch {
                getAdManager().showNative(this@HomeActivity, view, null)
            }
        }
    }

    /**
     * A shared base type lets one adapter return both photo and ad holders.
     */
    public open class BaseHolder(public val view: View) : RecyclerView.ViewHolder(view)

    inner class PhotoHolder(val binding: RvItemBinding) : BaseHolder(binding.root) {
        var job: Job? = null
        var menuJob: Job? = null

        init {
            // The image is clipped to its view's outline.
            binding.itemImage.clipToOutline = true
        }
    }


    companion object {
        /** The request code of the photo pick. */
        const val REQUEST_CODE = 11111
    }
}
