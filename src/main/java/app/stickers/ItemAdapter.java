/*
 * Builds each cell in code as a square ImageView, fills it from the ID array by position, and
 * forwards taps and long presses to one listener. The item count is the array length, so the list
 * is fixed once the adapter is built.
 */
package app.stickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.stickers.ItemAdapter.ItemHolder;

/** A row of drawable thumbnails; a tap or long press reports the position. */
public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final int[] drawableIds;
    private final OnItemClickListener listener;

    public ItemAdapter(int[] drawableIds, OnItemClickListener listener) {
        this.drawableIds = drawableIds;
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 64 dp becomes 192 px at density 3; the margins below are applied as given, in pixels.
        int size = UnitUtils.dpToPx(parent.getContext(), 64);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(8, 8, 8, 8);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(drawableIds[position]);
        // The position is read when the click happens, not at bind time, so it stays right after
        // items move. It is NO_POSITION (-1) if the item has been removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, holder.getBindingAdapterPosition());
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
