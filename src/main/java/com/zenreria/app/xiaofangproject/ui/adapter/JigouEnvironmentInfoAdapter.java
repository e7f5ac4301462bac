/*
 * Shows a list of image paths or URLs as centre-cropped thumbnails loaded with Glide, and reports
 * a tap on a thumbnail as its position through OnItemClickListener.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;

import java.util.ArrayList;

public class JigouEnvironmentInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<String> images;
    private OnItemClickListener onItemClickListener;

    /**
     * Leaves context and images null; with a null list getItemCount returns 0, so no rows are
     * created or bound.
     */
    public JigouEnvironmentInfoAdapter() {
    }

    public JigouEnvironmentInfoAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.iv_environment);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is stored as the tag so that the shared onClick can tell rows apart.
        viewHolder.itemView.setTag(position);
        String imgPath = images.get(position);

        // ic_image_placeholder shows while the image loads and also when loading fails.
        Glide.with(context).load(imgPath).centerCrop().placeholder(R.mipmap.ic_image_placeholder).error(R.mipmap.ic_image_placeholder).into(viewHolder.imageView);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {

            // Reports the position stored during the last bind of that row.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Inflating with the parent and attachToRoot false keeps the XML layout_ attributes and
        // lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jigou_environment_info, parent, false);
        viewHolder = new ViewHolder(view);

        // Every row shares the adapter as its click listener.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer index);
    }
}
