/*
 * Connects FragmentAdicionarProduto's two view fields to views in the inflated layout by id, and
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

public class FragmentAdicionarProduto_ViewBinding implements Unbinder {
  private FragmentAdicionarProduto target;

  @UiThread
  public FragmentAdicionarProduto_ViewBinding(FragmentAdicionarProduto target, View source) {
    this.target = target;

    // The quoted field description is used by ButterKnife's error message when the id is absent or
    // the view has another type.
    target.listaAdicaoProdutos = Utils.findRequiredViewAsType(source, R.id.listaProdutosAdicaoRV, "field 'listaAdicaoProdutos'", RecyclerView.class);
    target.barraPesquisaAdicaoProduto = Utils.findRequiredViewAsType(source, R.id.barraPesquisaAdicaoProduto, "field 'barraPesquisaAdicaoProduto'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAdicionarProduto target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listaAdicaoProdutos = null;
    target.barraPesquisaAdicaoProduto = null;
  }
}
