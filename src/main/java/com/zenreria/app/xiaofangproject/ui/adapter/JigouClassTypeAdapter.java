/*
 * Lists an institution's subjects as cards with a cover image, title, up to three tags, a
 * formatted price and a buy button. A tap on the card reports the position stored at bind time
 * through onItemClick. A tap on the buy button reports the holder's current adapter position
 * through onItemChildClick. Both go to the same OnItemActionListener.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.entity.indexSchool.IndexSchoolDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

public class JigouClassTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<IndexSchoolDetailBean.SubjectListBean> subjects;
    /**
     * Null until setOnItemClickListener is called; both click paths check for null and do nothing
     * in that case.
     */
    private OnItemActionListener onItemClickListener;

    public JigouClassTypeAdapter(Context context, ArrayList<IndexSchoolDetailBean.SubjectListBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView title;
        public LinearLayout tagsLayout;
        public TextView tagView1;
        public TextView tagView2;
        public TextView tagView3;
        public TextView price;
        public TextView buyButton;

        public ViewHolder(View itemView) {
            super(itemView);

            cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            tagsLayout = (LinearLayout) itemView.findViewById(R.id.ll_tags);
            tagView1 = itemView.findViewById(R.id.tv_tag1);
            tagView2 = itemView.findViewById(R.id.tv_tag2);
            tagView3 = itemView.findViewById(R.id.tv_tag3);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            buyButton = (TextView) itemView.findViewById(R.id.tv_buy);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position kept on the row for the adapter-wide onClick.
        viewHolder.itemView.setTag(position);
        IndexSchoolDetailBean.SubjectListBean bean = subjects.get(position);

        String url =  bean.getListImg();
        // The same placeholder image shows while the cover loads and when loading fails,
        // centre-cropped to the cover view.
        Glide.with(context).load(url).centerCrop().placeholder(R.mipmap.ic_image_placeholder).error(R.mipmap.ic_image_placeholder).into(viewHolder.cover);
        viewHolder.title.setText(bean.getTitle());

        List<String> tags = bean.getTagsList();
        if (tags != null && tags.size() > 0) {
            viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            // All three tag views are reset first because holders are recycled; without this, a
            // row could keep tags from an earlier subject.
            viewHolder.tagView1.setVisibility(View.INVISIBLE);
            viewHolder.tagView2.setVisibility(View.GONE);
            viewHolder.tagView3.setVisibility(View.GONE);

            // The list is non-empty here, so this check always passes and the INVISIBLE above is
            // always replaced. Example: two tags show tag1 and tag2 and leave tag3 gone; a fourth
            // or later tag is never shown.
            if (tags.size() >= 1) {
                viewHolder.tagView1.setVisibility(View.VISIBLE);
                viewHolder.tagView1.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                viewHolder.tagView2.setVisibility(View.VISIBLE);
                viewHolder.tagView2.setText(tags.get(1));
            }
            if (tags.size() >= 3) {
                viewHolder.tagView3.setVisibility(View.VISIBLE);
                viewHolder.tagView3.setText(tags.get(2));
            }
        } else {
            // A null or empty tag list collapses the whole tag row.
            viewHolder.tagsLayout.setVisibility(View.GONE);
        }

        viewHolder.price.setText(DateUtils.formatMoney(bean.getPrice()));

        // A new listener is attached on each bind and replaces the previous one. It reads the
        // position at click time, so the position stays correct after insertions or removals that
        // did not rebind this row.
        viewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {

            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_jigou_class_type, parent, false);
        viewHolder = new ViewHolder(view);

        // The adapter itself is the row click listener for every card.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemActionListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemActionListener {
        void onItemClick(View view, Integer index);

        void onItemChildClick(View view, Integer index);
    }
}
