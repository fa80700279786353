/*
 * Connects FragmentEscolherCliente's two view fields to views in the inflated layout by id, and
 * clears them again on unbind. The constructor looks up each id in the given root view and casts
 * the result to the field's type.
 */
package zalridor.sales.presenter.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalridor.sales.R;

public class FragmentEscolherCliente_ViewBinding implements Unbinder {
  private FragmentEscolherCliente target;

  @UiThread
  public FragmentEscolherCliente_ViewBinding(FragmentEscolherCliente target, View source) {
    this.target = target;

    // The quoted field description is used by ButterKnife's error message when the id is absent or
    // the view has another type.
    target.listaCliestesAdicaoRV = Utils.findRequiredViewAsType(source, R.id.listaCliestesAdicaoRV, "field 'listaCliestesAdicaoRV'", RecyclerView.class);
    target.barraPesquisaAdicaoCliente = Utils.findRequiredViewAsType(source, R.id.barraPesquisaAdicaoCliente, "field 'barraPesquisaAdicaoCliente'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEscolherCliente target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listaCliestesAdicaoRV = null;
    target.barraPesquisaAdicaoCliente = null;
  }
}
