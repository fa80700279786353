/*
 * Looks up the name and address TextViews of a ClienteHolder by id and throws if either is missing
 * or is not a TextView; unbind nulls both. After the first unbind the target is null, and another
 * call throws IllegalStateException.
 */
package zalridor.sales.presenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class ClienteHolder_ViewBinding implements Unbinder {
  private ClienteHolder target;

  @UiThread
  public ClienteHolder_ViewBinding(ClienteHolder target, View source) {
    this.target = target;

    target.nomeClienteTV = Utils.findRequiredViewAsType(source, R.id.nomeClienteTV, "field 'nomeClienteTV'", TextView.class);
    target.enderecoTV = Utils.findRequiredViewAsType(source, R.id.enderecoTV, "field 'enderecoTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClienteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomeClienteTV = null;
    target.enderecoTV = null;
  }
}
