/*
 * Binds a list of WallpaperItem values to a RecyclerView. Each cell is a lone ImageView inflated
 * from wallpaper_item, and on binding Glide loads that position's image string into it. The list
 * is held by reference and not copied, so a caller that changes it must also notify the adapter
 * before the grid shows the change.
 */
package com.evmetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evmetor.R;
import com.evmetor.models.WallpaperItem;

import java.util.List;

/** One grid cell per wallpaper, its image loaded from its address. */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    private List<WallpaperItem> list;
    private Context context;

    public WallpaperAdapter(List<WallpaperItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs wallpaper_item's root to be an ImageView. Passing parent with
        // attachToRoot false applies its layout params without adding the view, which RecyclerView
        // does itself.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.wallpaper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // On a recycled holder, Glide drops the ImageView's earlier request, so an old image does
        // not land in a reused cell.
        Glide.with(context).load(list.get(position).getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
