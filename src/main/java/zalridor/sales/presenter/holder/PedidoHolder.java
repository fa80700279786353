/*
 * Holds one order row: client name, total value, order date and a cancel button, looked up from
 * the row view by ButterKnife in the constructor. The fields are public, so an adapter can set
 * their texts and attach the cancel button's listener directly.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class PedidoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pedidoNomeClienteTV) public TextView pedidoNomeClienteTV;
    @BindView(R.id.valorTotalPedidoTV) public TextView valorTotalPedidoTV;
    @BindView(R.id.cancelarPedidoBTN) public Button cancelarPedidoBTN;
    @BindView(R.id.dataPedidoTV) public TextView dataPedidoTV;

    public PedidoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
