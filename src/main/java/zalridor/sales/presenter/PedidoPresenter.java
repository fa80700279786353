/*
 * Presenter for the order screens: it swaps four fragments in and out of R.id.conteudoTelaPedido,
 * keeps the action bar title and the fragmentAberto marker in step, and uses that marker in back()
 * to decide where the back action goes. It also sends the locally stored orders one at a time. It
 * turns each into an RInsertPedido request and passes it to PedidoRepository.enviarPedido. On
 * success it deletes the order locally and updates a non-cancelable progress dialog before moving
 * on to the next. Callers must run exibirPedidosPendentes and showProgressEnvioPedidos before
 * enviarPedidos, because the send callbacks use the fragment and views those methods assign.
 */
package zalridor.sales.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import zalridor.sales.R;
import zalridor.sales.model.api.request.RInsertCliente;
import zalridor.sales.model.api.request.RInsertPedido;
import zalridor.sales.model.api.request.RItemPedido;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.object.Cliente;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.model.sputil.InfoSPUTIL;
import zalridor.sales.presenter.fragments.FragmentAdicionarProduto;
import zalridor.sales.presenter.fragments.FragmentCadastrarPedido;
import zalridor.sales.presenter.fragments.FragmentEscolherCliente;
import zalridor.sales.presenter.fragments.FragmentPedidosPendentes;
import zalridor.sales.presenter.interfaces.ISincronizacao;
import zalridor.sales.view.TelaPrincipalActivity;

import projetos.goulart.goulartsession.Session;

public class PedidoPresenter extends BasePresenter{

    /**
     * Holds the PedidosEnum string of the fragment currently shown, and is set only by the four
     * exibir methods; back() compares against it, so one of them must have run before back() is
     * called.
     */
    private String fragmentAberto;
    private PedidoRepository pedidoRepository;
    private FragmentManager fragmentManager;
    private ActionBar actionBar;
    /**
     * Kept so the send callback can call excluiuElemento on the same list instance that is on
     * screen; it is assigned only in exibirPedidosPendentes.
     */
    private FragmentPedidosPendentes fragmentPedidosPendentes;
    /**
     * This field and itensSincronizados are assigned only in showProgressEnvioPedidos and then
     * updated from the enviarPedidos callbacks.
     */
    private MaterialProgressBar barraProgesso;
    private TextView itensSincronizados;

    public PedidoPresenter(Activity activity, ActionBar actionBar, FragmentManager fragmentManager){
        super(activity);
        this.actionBar = actionBar;
        this.fragmentManager = fragmentManager;
        this.pedidoRepository = new PedidoRepository(activity);
    }

    /**
     * Replaces rather than adds the fragment, so the container holds one screen at a time and the
     * back stack stays empty; navigation back is handled by back() instead.
     */
    public void exibirPedidosPendentes(){
        actionBar.setTitle("Pedidos pendentes");
        fragmentPedidosPendentes = FragmentPedidosPendentes.newInstance();
        fragmentAberto = PedidosEnum.ABRIR_PEDIDOS_PENDENTES.toString();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conteudoTelaPedido, fragmentPedidosPendentes);
        transaction.commit();
    }

    public void exibirCadastroPedidos(){
        actionBar.setTitle("Cadastrar pedido");
        fragmentAberto = PedidosEnum.ABRIR_CADASTRO_PEDIDO.toString();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conteudoTelaPedido, FragmentCadastrarPedido.newInstance());
        transaction.commit();
    }

    public void exibirAdicaoCliente(){
        actionBar.setTitle("Adicionar cliente");
        fragmentAberto = PedidosEnum.ABRIR_ADICAO_CLIENTE.toString();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conteudoTelaPedido, FragmentEscolherCliente.newInstance());
        transaction.commit();
    }

    public void exibirAdicaoProduto(){
        actionBar.setTitle("Adicionar produto");
        fragmentAberto = PedidosEnum.ABRIR_ADICAO_PRODUTO.toString();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.conteudoTelaPedido, FragmentAdicionarProduto.newInstance());
        transaction.commit();
    }

    /**
     * Back navigation depends on the current screen. Adding a client or a product returns to order
     * entry, order entry returns to the pending list, and the pending list leaves for
     * TelaPrincipalActivity. Any other value of fragmentAberto does nothing.
     */
    public void back(){
        if(fragmentAberto.equals(PedidosEnum.ABRIR_PEDIDOS_PENDENTES.toString())){
            // Leaves at once when the session draft is empty; otherwise it asks first, so that an
            // order being entered is not dropped silently.
            if(isPedidoNulo()) {
                Intent intent = new Intent(getActivity(), TelaPrincipalActivity.class);
                getActivity().startActivity(intent);
                // finishAffinity closes this activity and the ones below it in the task, so the
                // new main screen is the only one left.
                getActivity().finishAffinity();
            }else{
                new MaterialDialog.Builder(getActivity())
                        .title("Cancelar cadastro")
                        .content("Você possui um cadastro de pedido em andamento. Deseja realmente sair desta tela?")
                        .positiveText("Sim")
                        .negativeText("Não")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The draft is removed only on confirmation, so the next order
                                // entry does not pick up the abandoned order.
                                if(Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString()) != null){
                                    Session.getInstance().remove(PedidosEnum.KEY_PEDIDO.toString());
                                }
                                Intent intent = new Intent(getActivity(), TelaPrincipalActivity.class);
                                getActivity().startActivity(intent);
                                getActivity().finishAffinity();
                            }
                        })
                        .show();
            }
        }else if(fragmentAberto.equals(PedidosEnum.ABRIR_CADASTRO_PEDIDO.toString())){
            exibirPedidosPendentes();
        }else if(fragmentAberto.equals(PedidosEnum.ABRIR_ADICAO_CLIENTE.toString()) ||
                fragmentAberto.equals(PedidosEnum.ABRIR_ADICAO_PRODUTO.toString())){
            exibirCadastroPedidos();
        }

    }

    /**
     * True only when the session draft has no client, zero items, and an observation that is null
     * or empty. It casts the KEY_PEDIDO session object straight to Pedido, so a Pedido must
     * already be stored there.
     */
    private boolean isPedidoNulo(){
        Pedido pedido = (Pedido)Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
        return pedido.getCliente() == null &&
                pedido.getItens().size() == 0 &&
                (pedido.getObservacao() == null || pedido.getObservacao().isEmpty());
    }

    public void showProgressEnvioPedidos(){
        // The dialog is stored in the inherited progress field, not in a local variable. The bar's
        // maximum is the number of pending orders at this moment, so three stored orders give max
        // 3 and the text "Pedidos restantes: 3".
        View v = activity.getLayoutInflater().inflate(R.layout.layout_barra_progresso, null);
        barraProgesso = v.findViewById(R.id.barraProgresso);
        itensSincronizados = v.findViewById(R.id.numItensSincronizado);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v);
        builder.setCancelable(false);
        barraProgesso.setMax(pedidoRepository.getPedidos().size());
        itensSincronizados.setText("Pedidos restantes: " + pedidoRepository.getPedidos().size());
        progress = builder.create();
        progress.show();
    }

    /**
     * Sends the oldest stored order, as returned by getFirstPedido, and on success calls itself
     * again to send the next. The chain ends either in the null branch with a success dialog or in
     * naoSincronizado with an error dialog. With three orders it makes three sends, the count
     * drops 3, 2, 1, 0, and a fourth call ends in the null branch.
     */
    public void enviarPedidos(){
        final Pedido pedido = pedidoRepository.getFirstPedido();
        if(pedido != null) {
            RInsertPedido requestPedido = new RInsertPedido();
            requestPedido.cliente = getRequestCliente(pedido.getCliente());
            // The request carries a cancelled flag, so an inactive order is sent with cancelado
            // true rather than being skipped.
            requestPedido.cancelado = !pedido.isAtivo();
            requestPedido.codVendedor = InfoSPUTIL.getInstancia(getActivity()).getCodVendedor();
            requestPedido.dataInclusao = pedido.getDataInclusao();
            requestPedido.observacao = pedido.getObservacao();
            requestPedido.valorTotal = pedido.getValorVenda();
            // The array is sized from the item list and filled index by index, so the request
            // holds the items in the order's own item order.
            RItemPedido[] itens = new RItemPedido[pedido.getItens().size()];
            for(int i = 0; i < pedido.getItens().size(); i++){
                itens[i] = new RItemPedido();
                itens[i].idProduto = pedido.getItens().get(i).getProduto().getId();
                itens[i].quantidade = pedido.getItens().get(i).getQuantidade();
                itens[i].valorParcial = pedido.getItens().get(i).getValorParcial();
                itens[i].valorVenda = pedido.getItens().get(i).getValorVenda();
            }
            requestPedido.itensPedido = itens;
            pedidoRepository.enviarPedido(new ISincronizacao() {
                @Override
                public void sincronizado() {
                    // The local record is deleted only after the server confirms it. Because of
                    // this, getFirstPedido returns the next order on the recursive call, and the
                    // remaining count shown below is one lower.
                    pedidoRepository.excluirPedido(pedido);
                    fragmentPedidosPendentes.excluiuElemento();
                    // View updates go through runOnUiThread because the callback is not assumed to
                    // be on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            barraProgesso.incrementProgressBy(1);
                            itensSincronizados.setText("Pedidos restantes: " + pedidoRepository.getPedidos().size());
                        }
                    });
                    try {
                        // The 500 ms pause runs on the callback's own thread before the next send
                        // starts.
                        Thread.sleep(500);
                        enviarPedidos();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void naoSincronizado() {
                    // Stops the chain. The failed order and all later ones stay in the repository,
                    // so a later run resends them starting from that order.
                    new MaterialDialog.Builder(getActivity())
                            .icon(Objects.requireNonNull(getActivity().getDrawable(R.drawable.icone_erro)))
                            .title(getActivity().getString(R.string.str_erro))
                            .content(getActivity().getString(R.string.str_envio_pedidos_incompleto))
                            .positiveText(getActivity().getString(R.string.str_ok))
                            .show();
                    dimissProgress();
                }
            }, requestPedido, pedido.getCliente());
        }else{
            //Quando não possuir mais nenhum pedido na fila
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs once after the last order is sent. The pause happens on a new thread so
                    // the UI thread is not blocked; the success dialog is then posted back to the
                    // UI thread.
                    barraProgesso.incrementProgressBy(1);
                    itensSincronizados.setText("Pedidos restantes: " + pedidoRepository.getPedidos().size());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                                dimissProgress();
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new MaterialDialog.Builder(getActivity())
                                                .icon(Objects.requireNonNull(getActivity().getDrawable(R.drawable.icone_sucesso)))
                                                .title(getActivity().getString(R.string.str_sucesso))
                                                .content(getActivity().getString(R.string.str_pedidos_enviados))
                                                .positiveText(getActivity().getString(R.string.str_ok))
                                                .show();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            });

        }
    }

    /**
     * Builds the client part of the request. Ids at or above InfoSPUTIL.PRIMEIRO_ID_CLIENTE are
     * sent as null and lower ids are sent as they are. Null phone, CPF or CNPJ become empty
     * strings, while nome and endereco are copied as they stand.
     */
    private RInsertCliente getRequestCliente(Cliente cliente){
        RInsertCliente requestCliente = new RInsertCliente();
        requestCliente.id = cliente.getId() >= InfoSPUTIL.PRIMEIRO_ID_CLIENTE? null : cliente.getId();
        requestCliente.nome = cliente.getNome();
        requestCliente.endereco = cliente.getEndereco();
        requestCliente.telefone = cliente.getTelefone() == null? "" : cliente.getTelefone();
        requestCliente.cpf = cliente.getCpf() == null? "" : cliente.getCpf();
        requestCliente.cnpj = cliente.getCnpj() == null? "" : cliente.getCnpj();
        return requestCliente;
    }

}
