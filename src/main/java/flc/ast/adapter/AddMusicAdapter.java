/*
 * Lists music entries as RecyclerView rows, loading each cover with Glide and showing its name,
 * and reports a tap to a listener with the row position and the whole list. One selected row is
 * kept in defItem: setDefSelect stores it and rebinds every row, and binding shows the selection
 * mark only on that row.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import video.model.AddMusicBean;

import java.util.List;

import leaps.video.editor.R;

import stark.common.basic.view.CircleImageView;

public class AddMusicAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<AddMusicBean> mMusicLists;
    /**
     * -1 means no selection; while it is -1, binding leaves each mark as the layout or a recycled
     * row left it.
     */
    public int defItem = -1;
    /**
     * Must be set with setViewClickListener before any row is tapped, as the click handler calls
     * it directly.
     */
    public AddMusicItemClickListener mViewClickListener;
    
    public AddMusicAdapter(Context context, List<AddMusicBean> musics) {
        mContext = context;
        mMusicLists = musics;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mMusicLists != null) {
            return mMusicLists.size();
        } else {
            return 0;
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        
        // Glide loads the cover into the row image; the value passed is whatever getMusicImage
        // returns.
        Glide.with(mContext).load(mMusicLists.get(position).getMusicImage()).into(musicViewHolder.image);
        musicViewHolder.name.setText(mMusicLists.get(position).getMusicName());
        
        musicViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                mViewClickListener.onViewClick(position, mMusicLists);
            }
        });
        
        if (defItem != -1) {
            if (defItem == position) {
                // Non-selected rows are set INVISIBLE, not GONE, so they keep their space.
                musicViewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                musicViewHolder.selectedMark.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_music, parent, false);
        return new MusicViewHolder(view);
    }
    
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public CircleImageView image;
        public TextView name;
        public View selectedMark;
        
        public MusicViewHolder(@NonNull View itemView) {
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
    
    public interface AddMusicItemClickListener {
        void onViewClick(int position, List<AddMusicBean> musics);
    }
    
    public void setViewClickListener(AddMusicItemClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }
}
