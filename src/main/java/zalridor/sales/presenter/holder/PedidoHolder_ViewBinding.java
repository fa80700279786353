/*
 * Wires the views of a PedidoHolder item layout into the holder's fields and later clears them.
 * The constructor looks up each required view by id under the given source view and casts it to
 * the field's type, failing when one is absent. unbind drops the holder reference and nulls the
 * fields, and may run only once.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class PedidoHolder_ViewBinding implements Unbinder {
  private PedidoHolder target;

  @UiThread
  public PedidoHolder_ViewBinding(PedidoHolder target, View source) {
    this.target = target;

    target.pedidoNomeClienteTV = Utils.findRequiredViewAsType(source, R.id.pedidoNomeClienteTV, "field 'pedidoNomeClienteTV'", TextView.class);
    target.valorTotalPedidoTV = Utils.findRequiredViewAsType(source, R.id.valorTotalPedidoTV, "field 'valorTotalPedidoTV'", TextView.class);
    target.dataPedidoTV = Utils.findRequiredViewAsType(source, R.id.dataPedidoTV, "field 'dataPedidoTV'", TextView.class);
    target.cancelarPedidoBTN = Utils.findRequiredViewAsType(source, R.id.cancelarPedidoBTN, "field 'cancelarPedidoBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PedidoHolder target = this.target;
    // A second unbind finds target already null and fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pedidoNomeClienteTV = null;
    target.valorTotalPedidoTV = null;
    target.dataPedidoTV = null;
    target.cancelarPedidoBTN = null;
  }
}
