/*
 * Holds one order-item row: product name, partial value, quantity, unit price and a remove button,
 * all bound in the constructor from the row view. The name field reads the same view id that
 * AdicionarProdutoHolder uses, so any layout used with this holder needs a TextView under that id.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class ItemPedidoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nomeProdutoAddProdTV) public TextView nomeProdutoAddProdTV;
    @BindView(R.id.valorParcialTV) public TextView valorParcialTV;
    @BindView(R.id.quantidadeProdutoTV) public TextView quantidadeProdutoTV;
    @BindView(R.id.precoUnitarioTV) public TextView precoUnitarioTV;
    @BindView(R.id.removerItemBTN) public Button removerItemBTN;

    public ItemPedidoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
