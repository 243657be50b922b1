/*
 * Shows style swatches as RecyclerView rows, giving each row's inner layout the drawable whose
 * resource id is at that position. A tap on the outer layout reports the position and the whole id
 * list to a listener. One selected row is kept in defItem: setDefSelect stores it and rebinds
 * every row, and binding shows the selected view only on that row.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import leaps.video.editor.R;

public class StyleAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<Integer> mStyleResIds;
    /**
     * -1 means no selection; while it is -1, binding leaves each selected view as the layout or a
     * recycled row left it.
     */
    public int defItem = -1;
    /**
     * Must be set with setViewClickListener before any row is tapped, as the click handler calls
     * it directly.
     */
    public StyleItemClickListener mViewClickListener;
    
    public StyleAdapter(Context context, List<Integer> styleResIds) {
        mContext = context;
        mStyleResIds = styleResIds;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mStyleResIds != null) {
            return mStyleResIds.size();
        } else {
            return 0;
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
        // Each list entry must be a drawable resource id, as it is passed straight to getDrawable.
        styleViewHolder.styleLayout.setBackground(mContext.getDrawable(mStyleResIds.get(position)));
        
        styleViewHolder.outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sits on the outer layout, while the swatch is the inner one.
                mViewClickListener.onStyleViewClick(position, mStyleResIds);
            }
        });
        
        if (defItem != -1) {
            if (defItem == position) {
                // Non-selected rows are set INVISIBLE, not GONE, so they keep their space.
                styleViewHolder.selectedView.setVisibility(View.VISIBLE);
            } else {
                styleViewHolder.selectedView.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_style, parent, false);
        return new StyleViewHolder(view);
    }
    
    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout outerLayout, styleLayout;
        public View selectedView;
        
        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            outerLayout = itemView.findViewById(R.id.llStyle1);
            styleLayout = itemView.findViewById(R.id.llStyle);
            selectedView = itemView.findViewById(R.id.ViewStyle);
        }
    }
    
    public void setDefSelect(int position) {
        defItem = position;
        // Rebinds all rows, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }
    
    public interface StyleItemClickListener {
        void onStyleViewClick(int position, List<Integer> styleResIds);
    }
    
    public void setViewClickListener(StyleItemClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }
    
}
