/*
 * Turns a list of leaderboard users into rows of a RecyclerView. The adapter keeps the caller's
 * list itself, not a copy, and derives each row's place from its index, so the caller sets the
 * ranking by how it orders that list.
 */
package com.norridor.haivn.btsguest.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.model.User;

import java.util.List;

/**
 * Leaderboard rows: place, name and level of each entry, in the list's order.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    private final List<User> list;

    public RankAdapter(List<User> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = list.get(position);
        // Places are one-based: the user at index 0 shows as 1, the one at index 2 as 3.
        holder.tvPosition.setText(String.valueOf(position + 1));
        holder.tvName.setText(user.getName());
        // The level goes through String.valueOf because setText with an int would look it up as a
        // resource id.
        holder.tvLevel.setText(String.valueOf(user.getLevel()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvPosition;
        final TextView tvName;
        final TextView tvLevel;

        ViewHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLevel = itemView.findViewById(R.id.tv_level);
        }
    }
}
