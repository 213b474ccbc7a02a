/*
 * Relays a tap on one cast row to the owning CastAdapter's listener, passing the cast and row
 * position captured at bind time; does nothing while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import ir.zendetro.studio.cinema.model.Cast;

public final class CastClickHandler implements View.OnClickListener {
  public final CastAdapter owner;
  
  public final Cast cast;
  
  public final int position;
  
  public CastClickHandler(CastAdapter owner, Cast cast, int position) {
    this.owner = owner;
    this.cast = cast;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view) {
    CastAdapter.CastClickListener listener = owner.listener;
    if (listener != null)
      listener.onCastClick(cast, position); 
  }
}
