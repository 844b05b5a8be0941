/*
 * Binds NewsItem entries to rows of row_layout, showing the title, the intro text with HTML
 * removed, and an image that Picasso loads from a fixed host plus the item's imageMedium path.
 * Rows are recycled through a ViewHolder kept in the view's tag, so only a new row pays for
 * inflation and lookups. Each bind also decodes the item's introtext in place, so the stored
 * NewsItem data changes as rows are shown.
 */
package com.fennevel.stjg.deinewahl.utils;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fennevel.deinewahl.resources.R;
import com.fennevel.stjg.deinewahl.pojo.NewsItem;

import java.util.ArrayList;

public class NewsListArrayAdapter extends ArrayAdapter<NewsItem> {
    private final Context context;
    private final ArrayList<NewsItem> values;

    static class ViewHolder {
        TextView labelView;
        TextView introView;
        ImageView imageView;
    }

    public NewsListArrayAdapter(Context context, ArrayList<NewsItem> values) {
        super(context, R.layout.row_layout, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_layout, parent, false);

            holder.labelView = (TextView) convertView.findViewById(R.id.label);
            holder.introView = (TextView) convertView.findViewById(R.id.intro);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final NewsItem newsItem = values.get(position);

        String s = "http://www.app-site.example" + newsItem.imageMedium;

        holder.labelView.setText(newsItem.title);
        // Results are written back into the shared item, so a later rebind of this row starts from
        // already-stripped text. Each pass decodes one entity level: "&amp;lt;b&amp;gt;" becomes
        // "&lt;b&gt;", then "<b>", then an empty string.
        newsItem.introtext = stripHtml(newsItem.introtext);
        newsItem.introtext = stripHtml(newsItem.introtext);
        holder.introView.setText(stripHtml(newsItem.introtext));

        // loads the remote image into the row's image view
        Picasso.with(getContext()).load(s)
                .into(holder.imageView);

        // The recycled or new row is returned with all three views refreshed for this position, so
        // no data from a previous item is left showing.
        return convertView;
    }

    /**
     * Runs one Html.fromHtml pass: it removes tags and decodes one level of entities, returning
     * the result as a plain String.
     */
    public String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }
}
