/*
 * Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple:bga-photopicker
 * 2.0.x API). Only 1.1.9 is served here: it extends the support library's RecyclerView and its
 * Delegate has no onNinePhotoItemExchanged. JigouInfoJiucuoRActivity inflates it from
 * activity_jigou_info_jiucuo_r and keeps its photo list in it.
 *
 * This keeps the list of photo paths and shows it in the plainest form: a three-column grid of
 * thumbnails, each with a delete mark, followed by an add cell while fewer than maxItemCount
 * photos are shown. Taps go to the Delegate as in the library. Dragging to reorder is not offered,
 * so onNinePhotoItemExchanged is never called.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * This stub lays its cells out as a plain GridLayout, unlike the library's class, which is a
 * RecyclerView. RecyclerView methods such as adapters, layout managers or item touch helpers are
 * not available on it.
 */
public class BGASortableNinePhotoLayout extends GridLayout {

    private static final int SPAN_COUNT = 3;
    private static final int DEFAULT_ITEM_SIZE_DP = 80;

    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;
    private int itemSize;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(SPAN_COUNT);
        itemSize = Math.round(DEFAULT_ITEM_SIZE_DP * getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Replaces the photos; null clears them. */
    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        refresh();
    }

    /** Appends the photos; null adds nothing. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            refresh();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        refresh();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED && width / SPAN_COUNT > 0
                && width / SPAN_COUNT != itemSize) {
            itemSize = width / SPAN_COUNT;
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            addPhotoItem(i, data.get(i));
        }
        if (data.size() < maxItemCount) {
            ImageView addView = new ImageView(getContext());
            addView.setScaleType(ImageView.ScaleType.CENTER);
            addView.setImageResource(android.R.drawable.ic_input_add);
            addView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), data);
                    }
                }
            });
            addView(addView, newItemParams());
        }
    }

    private void addPhotoItem(final int position, final String photo) {
        FrameLayout item = new FrameLayout(getContext());

        ImageView photoView = new ImageView(getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        photoView.setImageBitmap(BitmapFactory.decodeFile(photo, options));
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, data);
                }
            }
        });
        item.addView(photoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        ImageView deleteView = new ImageView(getContext());
        deleteView.setImageResource(android.R.drawable.ic_delete);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, photo, data);
                }
            }
        });
        item.addView(deleteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        addView(item, newItemParams());
    }

    private LayoutParams newItemParams() {
        LayoutParams params = new LayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        return params;
    }

    public interface Delegate {

        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }
}
