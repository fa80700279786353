/*
 * Keeps the name and price text views of one product row for a RecyclerView; ButterKnife fills
 * both fields from the row view during construction.
 */
package zalridor.sales.presenter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zalridor.sales.R;

public class ProdutoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nomeProdutoTV)
    public TextView nomeProdutoTV;
    @BindView(R.id.precoProdutoTV)
    public TextView precoProdutoTV;

    public ProdutoHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
