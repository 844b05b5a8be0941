/*
 * Binds a list of HighScore entries to rows of highscores_row_layout, showing a place number, the
 * name and the credits followed by " Punkte". A row view is inflated only when none is offered for
 * reuse. Its three TextViews are then cached in a ViewHolder stored as the view's tag, so a
 * recycled row skips the findViewById lookups and only has its texts rewritten.
 */
package com.fennevel.stjg.deinewahl.utils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennevel.deinewahl.resources.R;
import com.fennevel.stjg.deinewahl.pojo.HighScore;

import java.util.ArrayList;

public class MyAccountArrayAdapter extends ArrayAdapter<HighScore> {
    private final Context context;
    private final ArrayList<HighScore> values;

    static class ViewHolder {
        TextView placeView;
        TextView nameView;
        TextView pointsView;
    }

    public MyAccountArrayAdapter(Context context, ArrayList<HighScore> values) {
        super(context, R.layout.highscores_row_layout, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.highscores_row_layout, parent, false);

            holder.placeView = (TextView) convertView.findViewById(R.id.place);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.pointsView = (TextView) convertView.findViewById(R.id.points);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final HighScore highScore = values.get(position);
        // Place comes from the list position, not from the score: position 0 shows "1" and
        // position 4 shows "5".
        String place = String.valueOf(position+1);

        holder.placeView.setText(place);
        holder.nameView.setText(highScore.Name);
        // Credits is a String, so a null value would display as "null Punkte".
        holder.pointsView.setText(highScore.Credits + " Punkte");

        return convertView;
    }

    /**
     * Parses the text as HTML and returns only its plain characters, with the tags dropped.
     */
    public String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }
}
