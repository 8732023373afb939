/*
 * Binds a list of Items to RecyclerView rows. The row whose index equals the stored selected
 * position is drawn in yellow with a playing icon, and every other row in white with a track icon.
 * The host changes that position through setSelectedPosition, then calls notifyItemChanged for the
 * old and new rows so both rebind. A row click passes the item and its current layout position to
 * the listener given to the constructor.
 */
package com.dorbeto.albums.omsrinivasa;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor stores this reference as given, so the host fills the same list it passed in
     * and then notifies the adapter.
     */
    private ArrayList<Items> songList;
    private RecyclerItemClickListener listener;
    /**
     * Defaults to 0 until set, which would highlight row 0. The host sets it to -1 after filling
     * the list, so no row matches until a track is picked.
     */
    private int selectedPosition;


    public CustomAdapter(Context context, ArrayList<Items> songList, RecyclerItemClickListener listener) {
        this.context = context;
        this.songList = songList;
        this.listener = listener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Items song = songList.get(position);
        if (song != null) {
            // Both branches set the colour and the icon, because holders are recycled and a row
            // that was once highlighted must be reset when it shows another item.
            if (selectedPosition == position) {
                holder.textViewName.setTextColor(Color.YELLOW);
                holder.textViewArtist.setTextColor(Color.YELLOW);
                holder.textViewDuration.setTextColor(Color.YELLOW);
                holder.image_view_icon.setImageResource(R.drawable.playinggg);

            } else {
                holder.textViewName.setTextColor(Color.WHITE);
                holder.textViewArtist.setTextColor(Color.WHITE);
                holder.textViewDuration.setTextColor(Color.WHITE);
                holder.image_view_icon.setImageResource(R.drawable.tracklogo);
            }
            holder.textViewName.setText(song.getTitle());
            holder.textViewArtist.setText(song.getArtist());
            holder.textViewDuration.setText(song.getDuration());

            // Attaches the click listener again on every bind, replacing the one left from the
            // holder's previous item. Null entries skip this and get no listener.
            holder.bind(song, listener);
        }
    }


    @Override
    public int getItemCount() {
        return songList.size();
    }

    public void setSelectedPosition(int selected) {
        selectedPosition = selected;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewName;
        public TextView textViewArtist;
        public TextView textViewDuration;
        public ImageView  image_view_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.text_track);
            textViewArtist = (TextView) itemView.findViewById(R.id.text_artist);
            textViewDuration = (TextView) itemView.findViewById(R.id.text_duration);
            image_view_icon = (ImageView) itemView.findViewById(R.id.image_view_icon);
        }

        public void bind(final Items song, final RecyclerItemClickListener listener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, so the index reported is
                    // the row's current place, not the place it had when bound.
                    listener.onClickListener(song, getLayoutPosition());
                }
            });
        }
    }

    public interface RecyclerItemClickListener {
        void onClickListener (Items item, int position);
    }
}
