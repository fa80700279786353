/*
 * Holds one row's product name, price and add button for a RecyclerView adapter. The constructor
 * binds the three public fields from the row view, so they are ready as soon as the holder exists
 * and stay bound when the row is recycled.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class AdicionarProdutoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nomeProdutoAddProdTV) public TextView nomeProdutoAddProdTV;
    @BindView(R.id.precoProdutoAddProdTV) public TextView precoProdutoAddProdTV;
    @BindView(R.id.adicionarProdutoBTN) public Button adicionarProdutoBTN;

    public AdicionarProdutoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
