package com.obrinor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of labels (one per round); the selected one is bold on a coloured background.
 */
public class RecyclerIndicatorView extends RecyclerView {

    private final List<String> items = new ArrayList<>();
    private int selectedPosition;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new LabelAdapter());
    }

    public void setItems(List<String> labels) {
        items.clear();
        items.addAll(labels);
        if (selectedPosition >= items.size()) {
            selectedPosition = 0;
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selectedPosition = position;
        getAdapter().notifyDataSetChanged();
        if (position >= 0 && position < items.size()) {
            smoothScrollToPosition(position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(14);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            boolean selected = position == selectedPosition;
            text.setText(items.get(position));
            text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            text.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            text.setBackgroundColor(selected ? Color.parseColor("#FF4F4F") : Color.TRANSPARENT);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == NO_POSITION) {
                        return;
                    }
                    setSelected(pos);
                    if (listener != null) {
                        listener.onItemSelected(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
