/*
 * Shows filters as RecyclerView rows, each with a name and a round image tinted by the filter's
 * colour string, and reports a tap to a listener with the row position and the whole list. One
 * selected row is kept in defItem: setDefSelect stores it and rebinds every row, and binding shows
 * the mark only on that row. Rows use the item_add_music layout and its view ids.
 */
package flc.ast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import video.editor.model.AddFilterBean;

import java.util.List;

import leaps.video.editor.R;

import stark.common.basic.view.CircleImageView;

public class AddFilterAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<AddFilterBean> mAddFilterBeans;
    /**
     * -1 means no selection; while it is -1, binding leaves each mark as the layout or a recycled
     * row left it.
     */
    public int defItem = -1;
    /**
     * Must be set with setViewClickListener before any row is tapped, as the click handler calls
     * it directly.
     */
    public AddFilterItemClickListener mViewClickListener;
    
    public AddFilterAdapter(Context context, List<AddFilterBean> filterBeans) {
        mContext = context;
        mAddFilterBeans = filterBeans;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mAddFilterBeans != null) {
            return mAddFilterBeans.size();
        } else {
            return 0;
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        
        filterViewHolder.name.setText(mAddFilterBeans.get(position).getFilterName());
        // getFilterColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws; LIGHTEN keeps the lighter of image and colour in each channel.
        filterViewHolder.image.setColorFilter(Color.parseColor(mAddFilterBeans.get(position).getFilterColor()), PorterDuff.Mode.LIGHTEN);
        
        filterViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                mViewClickListener.onViewClick(position, mAddFilterBeans);
            }
        });
        
        // Non-selected rows are set INVISIBLE, not GONE, so they keep their space.
        if (defItem != -1) {
            if (defItem == position) {
                filterViewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                filterViewHolder.selectedMark.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as AddMusicAdapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_music, parent, false);
        return new FilterViewHolder(view);
    }
    
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public CircleImageView image;
        public TextView name;
        public View selectedMark;
        
        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llAddMusic);
            image = itemView.findViewById(R.id.ivAddMusicImage);
            name = itemView.findViewById(R.id.tvAddMusicName);
            selectedMark = itemView.findViewById(R.id.viewAddMusic);
        }
    }
    
    public void setDefSelect(int position) {
        defItem = position;
        // Rebinds all rows, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }
    
    public interface AddFilterItemClickListener {
        void onViewClick(int position, List<AddFilterBean> filterBeans);
    }
    
    public void setViewClickListener(AddFilterItemClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }
}
