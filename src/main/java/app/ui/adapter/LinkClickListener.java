/*
 * The row's item is held as a plain Object, so its type is tested only when the click happens. A
 * click does nothing if the item is of another type or the adapter's listener is null. Because the
 * listener is read at click time, one set after binding still receives clicks.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.SubtitleLang;

/**
 * Sends the link of a Film, or the subtitle link of a SubtitleLang, to the adapter's listener.
 */
public final class LinkClickListener implements View.OnClickListener {
   public final Object item;
   public final DownloadAdapter adapter;

   public LinkClickListener(Object item, DownloadAdapter adapter) {
      this.item = item;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      DownloadAdapter.DownloadClickListener listener;
      String link;
      if(item instanceof Film) {
         listener = adapter.listener;
         if(listener == null) {
            return;
         }
         link = ((Film)item).getLink();
      } else {
         if(!(item instanceof SubtitleLang)) {
            return;
         }
         listener = adapter.listener;
         if(listener == null) {
            return;
         }
         link = ((SubtitleLang)item).getSubLink();
      }
      listener.onDownloadClick(link);
   }
}
