/*
 * Edits and saves an order kept in the shared Session under PedidosEnum.KEY_PEDIDO. When the view
 * is built, the fragment binds views, copies every observation edit into the session order, and
 * shows the total, the client name and the item list. Taps on the FABs, the total or the client
 * name post MessageBus events through EventBus that ask other screens to open client or product
 * selection. Saving validates the order, stamps the date, total and active flag, stores it through
 * PedidoRepository, clears the session order and resets the form. The fragment stays registered on
 * the default EventBus from onCreate to onDestroy and redraws the order data when an ITEM_REMOVIDO
 * message arrives.
 */
package zalridor.sales.presenter.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import zalridor.sales.R;
import zalridor.sales.model.aplicacao.Notificacao;
import zalridor.sales.model.constantes.PedidosEnum;
import zalridor.sales.model.eventbus.MessageBus;
import zalridor.sales.model.object.ItemPedido;
import zalridor.sales.model.object.Pedido;
import zalridor.sales.model.repository.PedidoRepository;
import zalridor.sales.presenter.adapter.ItensPedidoAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import projetos.goulart.goulartsession.Session;

public class FragmentCadastrarPedido extends Fragment implements View.OnClickListener{

    /* Variaveis globais */
    private Activity activity;
    /**
     * Read once, when the fragment instance is created; carregarDadosPedido and getValorCompra use
     * this field. The other methods read the session again each time they run, so they see
     * whatever object the session holds at that moment.
     */
    private Pedido pedido = (Pedido) Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());

    /* Componentes da View */
    @BindView(R.id.nomeClienteCadPedidoTV) TextView nomeClienteCadPedidoTV;
    @BindView(R.id.addClienteFAB) FloatingActionButton addClienteFAB;
    @BindView(R.id.addProdutoFAB) FloatingActionButton addProdutoFAB;
    @BindView(R.id.salvarPedidoFAB) FloatingActionButton salvarPedidoFAB;
    @BindView(R.id.itensProdutoCadPedidoRV) RecyclerView itensProdutoCadPedidoRV;
    @BindView(R.id.valorTotalCompraTV) TextView valorTotalCompraTV;
    @BindView(R.id.observacoesET) MaterialEditText observacoesET;
    @BindView(R.id.menuProdutosFAM) FloatingActionMenu menuProdutosFAM;
    @BindView(R.id.conteudoCadastroPedidoSV) NestedScrollView conteudoCadastroPedidoSV;

    /* Construtor Estático */
    public static FragmentCadastrarPedido newInstance() {
        return new FragmentCadastrarPedido();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps register from being called twice for the same instance,
        // which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so messages are received for the whole fragment
        // lifetime, not only while the view exists.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Configuração da View */
        View view = inflater.inflate(R.layout.fragment_cadastro_pedido, container, false);
        if(activity != null){
            // ADJUST_PAN keeps the window from resizing when the keyboard opens, and
            // STATE_ALWAYS_HIDDEN keeps the keyboard closed when the screen appears. This step is
            // skipped when no Activity was attached.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        ButterKnife.bind(this, view);

        /* Adição de eventos aos componentes */
        this.addProdutoFAB.setOnClickListener(this);
        this.addClienteFAB.setOnClickListener(this);
        this.salvarPedidoFAB.setOnClickListener(this);
        // Tapping the total or the client name does the same thing as the product or client FAB
        // (see onClick).
        this.valorTotalCompraTV.setOnClickListener(this);
        this.nomeClienteCadPedidoTV.setOnClickListener(this);

        /* Chamando a função para coleta de observação */
        coletarObservacao();

        /* Carregar dados do pedido */
        carregarDadosPedido();

        /* Carregar Itens do Pedido */
        carregarItensPedido();

        /* Configurando a exibição do Menu Flutuante */
        configurarExibicaoFAM();

        return view;
    }

    private void coletarObservacao(){

        /* Recuperando o pedido da sessão */
        final Pedido pedido = (Pedido) Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());

        // Each keystroke writes the full text into the session order captured when this method
        // ran. Because this runs before carregarDadosPedido, the setText there also fires this
        // watcher and writes the same value back.
        observacoesET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pedido.setObservacao(String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void carregarDadosPedido(){

        // With no order in the session, the total, client and observation views keep their layout
        // defaults.
        if(pedido != null){

            /* Preenchendo o valor de compra */
            String valor = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(getValorCompra());
            // The total uses pt-BR currency formatting; for example, items worth 10.5 and 4.5 sum
            // to 15.0 and display as "R$ 15,00".
            valorTotalCompraTV.setText(valor);

            /* Verificando se o cliente existe para prosseguir */
            if(pedido.getCliente() != null){
                nomeClienteCadPedidoTV.setText(pedido.getCliente().getNome());
            }

            /* Preenche a observação */
            if(pedido.getObservacao() != null){
                observacoesET.setText(pedido.getObservacao());
            }

        }

    }

    /**
     * Adds getValorParcial of every item in the field order as a float; an empty item list gives
     * 0.
     */
    private float getValorCompra(){
        /* Preenchendo o valor de compra */
        float valorCompra = 0;
        for(ItemPedido itemPedido: pedido.getItens()){
            valorCompra += itemPedido.getValorParcial();
        }
        return valorCompra;
    }

    private void carregarItensPedido(){

        // Each call sets a fresh layout manager and adapter, so calling it again after a save
        // shows whatever item list the session holds at that point.
        itensProdutoCadPedidoRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayout.VERTICAL, false);
        itensProdutoCadPedidoRV.setLayoutManager(layoutManager);

        /* Preenche a lista de itens do pedido */
        Pedido pedido = (Pedido) Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());
        // When the session order has no item list, the adapter is built with null, and how it
        // handles that is decided inside ItensPedidoAdapter.
        if(pedido.getItens() != null){
            ItensPedidoAdapter itemPedidoAdapter = new ItensPedidoAdapter(activity, pedido.getItens());
            itensProdutoCadPedidoRV.setAdapter(itemPedidoAdapter);
        } else {
            ItensPedidoAdapter itemPedidoAdapter = new ItensPedidoAdapter(activity, null);
            itensProdutoCadPedidoRV.setAdapter(itemPedidoAdapter);
        }

    }

    private void configurarExibicaoFAM(){

        // Replaces any previous scroll listener, so calling this again from limparFormulário does
        // not stack listeners.
        conteudoCadastroPedidoSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A growing scrollY means the content moved up, which hides the menu; any other
                // change, including an equal value, shows it. For example, going from 100 to 140
                // hides the menu and going from 140 to 120 shows it.
                if(scrollY > oldScrollY){
                    menuProdutosFAM.hideMenu(true);
                }else{
                    menuProdutosFAM.showMenu(true);
                }
            }
        });

    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.addClienteFAB:
                // The event carries only a string; whichever MessageBus subscriber receives it
                // decides what screen to open.
                EventBus.getDefault().post(new MessageBus(PedidosEnum.ABRIR_ADICAO_CLIENTE.toString()));
                break;

            case R.id.addProdutoFAB:
                EventBus.getDefault().post(new MessageBus(PedidosEnum.ABRIR_ADICAO_PRODUTO.toString()));
                break;

            case R.id.nomeClienteCadPedidoTV:
                EventBus.getDefault().post(new MessageBus(PedidosEnum.ABRIR_ADICAO_CLIENTE.toString()));
                break;

            case R.id.valorTotalCompraTV:
                EventBus.getDefault().post(new MessageBus(PedidosEnum.ABRIR_ADICAO_PRODUTO.toString()));
                break;

            case R.id.salvarPedidoFAB:
                // validarPedido shows its own error dialogs, so a false result simply leaves the
                // order unsaved.
                if(validarPedido()){

                    /* Recuperando o pedido da sessão */
                    Pedido pedido = (Pedido) Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());

                    /* Fazendo configurações e cadastrando pedido */
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The stamp uses the "yyyy-MM-dd HH:mm:ss" pattern in the device's default
                    // time zone.
                    Calendar calendar = Calendar.getInstance();
                    pedido.setDataInclusao(sdf.format(calendar.getTime()));
                    // The total is recomputed through getValorCompra from the field order, not
                    // from the local session order.
                    pedido.setValorVenda(getValorCompra());
                    pedido.setAtivo(true);

                    /* Inserindo o pedido */
                    PedidoRepository pedidoRepository = new PedidoRepository(getContext());
                    // The session order is cleared only after cadastrarPedido returns; after that
                    // the success notice is shown and the form is reset.
                    pedidoRepository.cadastrarPedido(pedido);

                    /* Zerando atributos da sessão */
                    pedidoRepository.limparPedidoSessao();

                    /* Exibindo mensagem de sucesso */
                    Notificacao.tapadoo(activity, "Sucesso", "Pedido cadastrado com sucesso!", R.color.verde400);

                    /* Limpar Dados Pedido */
                    limparFormulário();
                }
                break;
        }

    }

    /**
     * All three checks run without stopping at the first failure, so up to three dialogs can open
     * at once. For example, an order with items and a client but an empty observation gets one
     * dialog and a false result.
     */
    private boolean validarPedido(){

        /* Verificador */
        boolean validador = true;

        /* Recuperando o pedido da sessão */
        Pedido pedido = (Pedido) Session.getInstance().getObject(PedidosEnum.KEY_PEDIDO.toString());

        /* Verificando se possui itens */
        if(pedido.getItens().size() == 0){
            // requireNonNull throws if the error icon drawable cannot be loaded.
            new MaterialDialog.Builder(activity).icon(Objects.requireNonNull(this.activity.getDrawable(R.drawable.icone_erro))).title("Itens").content("É necessário incluir no mínimo um item ao pedido.").positiveText("Ok").show();
            validador = false;
        }

        /* Verificando se possui observação */
        if(pedido.getObservacao() == null || pedido.getObservacao().isEmpty()){
            new MaterialDialog.Builder(activity).icon(Objects.requireNonNull(this.activity.getDrawable(R.drawable.icone_erro))).title("Observação").content("É necessário adicionar uma observação.").positiveText("Ok").show();
            validador = false;
        }

        /* Verificando se possui cliente */
        if(pedido.getCliente() == null){
            new MaterialDialog.Builder(activity).icon(Objects.requireNonNull(this.activity.getDrawable(R.drawable.icone_erro))).title("ClienteActivity").content("É necessário adicionar um cliente ao pedido.").positiveText("Ok").show();
            validador = false;
        }

        /* Retorno */
        return validador;

    }

    @SuppressLint("DefaultLocale")
    private void limparFormulário(){

        /* Limpando TextViews e campos*/
        nomeClienteCadPedidoTV.setText(activity.getString(R.string.str_nome_cliente));
        // Setting empty text also fires the observation watcher, which writes "" into the order
        // object that the watcher captured.
        observacoesET.setText("");
        // String.format here uses the default locale, so the zero shows as "R$ 0,00" or "R$ 0.00"
        // depending on the device. This differs from the currency formatter used in
        // carregarDadosPedido.
        valorTotalCompraTV.setText(String.format("R$ %.2f", 0.00));

        /* Carregando itens */
        carregarItensPedido();

        /* Configurando Menu FAM */
        configurarExibicaoFAM();
    }

    /**
     * EventBus's default thread mode delivers the message on the posting thread, so the handler
     * moves to the UI thread before touching views.
     */
    @Subscribe
    public void onMessageEvent(final MessageBus event){
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only ITEM_REMOVIDO triggers a refresh, and every other message is ignored. The
                // refresh recomputes the total from the field order and rewrites the client and
                // observation text.
                if(event.getMensagem().equals(PedidosEnum.ITEM_REMOVIDO.toString())){
                    carregarDadosPedido();
                }
            }
        });
    }

}
