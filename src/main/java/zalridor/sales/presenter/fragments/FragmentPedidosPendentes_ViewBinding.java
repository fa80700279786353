/*
 * Assigns the six view fields of a FragmentPedidosPendentes from an inflated view and nulls them
 * on unbind: the list, the action menu, two buttons, the empty-state layout and its text. Each
 * lookup requires a view with the given id and type. A missing view or a wrong type throws an
 * exception whose message uses the quoted field description. unbind drops the target reference
 * first, so a second call throws IllegalStateException instead of touching the fragment again.
 */
package zalridor.sales.presenter.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import zalridor.sales.R;

public class FragmentPedidosPendentes_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private FragmentPedidosPendentes target;

  @UiThread
  public FragmentPedidosPendentes_ViewBinding(FragmentPedidosPendentes target, View source) {
    this.target = target;

    target.pedidosPendentesRV = Utils.findRequiredViewAsType(source, R.id.pedidosPendentesRV, "field 'pedidosPendentesRV'", RecyclerView.class);
    target.menuPedidosPendentesFAM = Utils.findRequiredViewAsType(source, R.id.menuPedidosPendentesFAM, "field 'menuPedidosPendentesFAM'", FloatingActionMenu.class);
    target.enviarPedidosFAB = Utils.findRequiredViewAsType(source, R.id.enviarPedidosFAB, "field 'enviarPedidosFAB'", FloatingActionButton.class);
    target.addPedidoFAB = Utils.findRequiredViewAsType(source, R.id.addPedidoFAB, "field 'addPedidoFAB'", FloatingActionButton.class);
    // The empty-state views are required even when the list will be shown, so the layout must
    // contain both.
    target.layoutListaVazia = Utils.findRequiredViewAsType(source, R.id.layoutListaVazia, "field 'layoutListaVazia'", LinearLayout.class);
    target.mensagemListaVaziaTV = Utils.findRequiredViewAsType(source, R.id.mensagemListaVaziaTV, "field 'mensagemListaVaziaTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPedidosPendentes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind sees null and stops at the
    // check above.
    this.target = null;

    target.pedidosPendentesRV = null;
    target.menuPedidosPendentesFAM = null;
    target.enviarPedidosFAB = null;
    target.addPedidoFAB = null;
    target.layoutListaVazia = null;
    target.mensagemListaVaziaTV = null;
  }
}
