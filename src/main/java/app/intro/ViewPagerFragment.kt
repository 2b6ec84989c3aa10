/*
 * Renders one onboarding page, picking its title and icon by the "position" argument from two
 * parallel three-item resource arrays. onViewCreated also creates the preferences object that the
 * starters use, and hands next-button clicks to NextPageListener.
 */
package app.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import photobackgrounderaser.objectremoval.cropphotoscut.R

class ViewPagerFragment : Fragment() {
    /**
     * Null until onViewCreated runs, and OnboardingStarter force-unwraps it.
     */
    var prefs: IntroPreferences? = null

    companion object {
        const val INITIAL_PAGE: Int = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_content, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {

        val title: TextView = rootView.findViewById<View>(com.karumi.dexter.R.id.title) as TextView
        val emojiIcon: ImageView = rootView.findViewById(R.id.emoj_ic)
        val nextPageTV: Button = rootView.findViewById(R.id.skip)

        prefs = IntroPreferences(context)

        val titleString = intArrayOf(
            R.string.onboard1,
            R.string.onboard2,
            R.string.onboard3
        )

        val titleImage = intArrayOf(
            R.drawable.star_onboard1,
            R.drawable.rocket_onboard2,
            R.drawable.fire_onboard3
        )

        // Positions 0 and 1 show the button. Position 2, the last array entry, hides it.
        nextPageTV.visibility =  if (requireArguments().getInt("position") > 1) View.GONE else View.VISIBLE
        nextPageTV.setOnClickListener(NextPageListener(this))

        // position must be 0 to 2, or indexing throws. A missing key reads as 0.
        title.setText(titleString[requireArguments().getInt("position")])
        emojiIcon.setImageResource(titleImage[requireArguments().getInt("position")])

    }
}
