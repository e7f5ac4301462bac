/*
 * Base list adapter that can put one header row before the data rows. A non-zero header layout id
 * alone turns the header on: it adds one to the count, gives position 0 view type 1 and shifts
 * every data row down by one when binding. Subclasses supply holders through createViewHolder and
 * fill rows by overriding onBindItem and onBindHeader.
 */
package com.zenreria.app.xiaofangproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CustomRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;

    protected final int itemLayoutId;
    /**
     * 0 means no header; the three-argument constructor passes 0.
     */
    protected int headerLayoutId;
    private final boolean showHeader;


    //ClickListener
    private DefaultViewHolder.OnItemClickListener onItemClickListener;

    /**
     * DefaultViewHolder reports layout positions, which include the header, so with a header a
     * click at position 1 is data index 0.
     */
    public void setOnItemClickListener(DefaultViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CustomRecyclerViewAdapter(Context context, List<T> data, int itemLayoutId, int headLayoutId) {
        this(context, data, itemLayoutId, headLayoutId, false);
    }

    public CustomRecyclerViewAdapter(Context context, List<T> data, int itemLayoutId, int headerLayoutId, boolean showHeader) {
        this.context = context;
        this.data = data;
        this.itemLayoutId = itemLayoutId;
        this.headerLayoutId = headerLayoutId;
        this.inflater = LayoutInflater.from(context);
        this.showHeader = showHeader;
    }

    public CustomRecyclerViewAdapter(Context context, List<T> data, int itemLayoutId) {
        this(context, data, itemLayoutId, 0);
    }

    @Override
    public int getItemCount() {
        // Example with a header and 3 items: the count is 4, position 0 is the header and position
        // 2 binds data index 1.
        if (headerLayoutId != 0) {
            return data != null ? data.size() + 1 : 1;
        }
        return data != null ? data.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        if (headerLayoutId != 0 && position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (headerLayoutId != 0) {
            if (position == 0) {
                onBindHeader(holder);
            } else {
                int index = position - 1;
                onBindItem(holder, index, data.get(index));
            }
        } else {
            onBindItem(holder, position, data.get(position));
        }

    }

    public void onBindHeader(RecyclerView.ViewHolder holder) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Header holders get no click listener. Data holders must be DefaultViewHolder and receive
        // the listener when they are created, so a listener set later reaches only holders created
        // after that.
        if (headerLayoutId != 0 && viewType == 1) {
            View itemView = inflater.inflate(headerLayoutId, parent, false);
            holder = createViewHolder(itemView, viewType);
        } else {
            View itemView = inflater.inflate(itemLayoutId, parent, false);
            holder = createViewHolder(itemView, viewType);
            ((DefaultViewHolder) holder).onItemClickListener(onItemClickListener);
        }
        return holder;
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position, T Bean) {

    }

    protected abstract DefaultViewHolder createViewHolder(View itemView, int viewType);
}
