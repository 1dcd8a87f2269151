// Stand-in for DesaSDK's MenuAdapter: the drawer menu's rows, one TextView each.
package com.desasdk.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.model.MenuInfo;
import com.desasdk.view.ViewBuilder;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<MenuInfo> list;
    private final OnItemClickListener listener;

    public MenuAdapter(ArrayList<MenuInfo> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = ViewBuilder.text(parent.getContext(), "", 16);
        int padding = ViewBuilder.dp(parent.getContext(), 16);
        tv.setPadding(padding, padding, padding, padding);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(tv);
        tv.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onItemClick(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
