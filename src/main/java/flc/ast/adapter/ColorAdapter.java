/*
 * Shows a list of colour strings as swatches in a RecyclerView, and marks at most one row, the one
 * whose index equals defItem. The context and list come in through the constructor.
 * onCreateViewHolder inflates item_color, and ColorViewHolder looks up its three views once.
 * onBindViewHolder then paints each swatch and wires its click, which hands the row index and the
 * whole list to the listener from setViewClickListener. setDefSelect moves the marker by storing a
 * new index and rebinding every row.
 */
package flc.ast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import leaps.video.editor.R;

/**
 * Colour picker list. Each row shows one "#RRGGBB" colour; the chosen row shows a marker.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<String> mColorLists;
    /**
     * -1 matches no position, so no marker shows until setDefSelect is called.
     */
    public int defItem = -1;
    public ColorItemClickListener mViewClickListener;

    public ColorAdapter(Context context, List<String> colors) {
        mContext = context;
        mColorLists = colors;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mColorLists != null ? mColorLists.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one without the leading '#'.
        colorViewHolder.colorLayout.setBackgroundColor(Color.parseColor(mColorLists.get(position)));
        colorViewHolder.outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it must be set before any row is clicked;
                // position is the value captured when this row was bound.
                mViewClickListener.onViewClick(position, mColorLists);
            }
        });
        // INVISIBLE keeps the marker's space, unlike GONE, so a row stays the same size whether it
        // is chosen or not.
        colorViewHolder.selectedView.setVisibility(defItem == position ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view);
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout outerLayout, colorLayout;
        public View selectedView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            outerLayout = itemView.findViewById(R.id.llColor1);
            colorLayout = itemView.findViewById(R.id.llColor);
            selectedView = itemView.findViewById(R.id.viewColor);
        }
    }

    /** Marks the row at position as chosen and rebinds the rows. */
    public void setDefSelect(int position) {
        defItem = position;
        // Rebinding every row is what hides the old marker as well as showing the new one.
        notifyDataSetChanged();
    }

    public interface ColorItemClickListener {
        void onViewClick(int position, List<String> colors);
    }

    public void setViewClickListener(ColorItemClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }
}
