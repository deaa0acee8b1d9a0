/*
 * Checks MainActivity's screen, state lists, field clearing, saved choices and ad error messages
 * against the bundled candidate database under Robolectric. Each test starts the activity through
 * iniciar, which keeps the controller so a test can destroy one instance and start a second one on
 * the same app data. The expected lists come from the database that the activity copies on first
 * start: states BRASIL, SP, MG and RJ, with suggestions formatted as "office: number - name -
 * party". Spinner position 0 is the "Selecione um estado" prompt, 1 is BRASIL, 2 is SP, 3 is MG
 * and 4 is RJ.
 */
package daldato.com.br.colavotoeleicoes2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import daldato.com.br.colavotoeleicoes2018.dao.Candidato;
import daldato.com.br.colavotoeleicoes2018.dao.DaoMaster;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the fields that depend on the chosen state; txtPresidente is left out because it
     * keeps its text when the state changes.
     */
    private static final int[] CAMPOS_DO_ESTADO = {R.id.txtGovernador, R.id.txtDepFed, R.id.txtDepEst, R.id.txtSen1, R.id.txtSen2};

    /**
     * Kept so a test can pause, stop and destroy the running activity before starting another one.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the screen as a device does and lets the main thread run what it posted. */
    private MainActivity iniciar() {
        // setup drives the activity through create, start and resume, as a launch on a device
        // would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs tasks posted to the main thread during startup, including the ad callbacks that
        // show the error toast.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void escolherEstado(MainActivity activity, int posicao) {
        ((Spinner) activity.findViewById(R.id.spinnerEstado)).setSelection(posicao);
        // The spinner reports the selection through the main thread, so the selection listener
        // only runs after this idle call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AutoCompleteTextView campo(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Turns each adapter item into its display text, so the lists can be compared as plain
     * strings.
     */
    private static List<String> itens(Adapter adapter) {
        List<String> itens = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            itens.add(adapter.getItem(i).toString());
        }
        return itens;
    }

    @Test
    public void inicioMostraATelaComOsCamposEOsAnuncios() {
        MainActivity activity = iniciar();

        assertNotNull(activity.getSupportActionBar());
        int[] ids = {R.id.spinnerEstado, R.id.txtPresidente, R.id.txtGovernador, R.id.txtDepFed, R.id.txtDepEst,
                R.id.txtSen1, R.id.txtSen2, R.id.imgPresidente, R.id.imgGovernador, R.id.imgDepFed, R.id.imgDepEst,
                R.id.imgSen1, R.id.imgSen2};
        for (int id : ids) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The ad area holds three banners.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.adsLinearLayout)).getChildCount());
    }

    @Test
    public void bancoECopiadoSoNaPrimeiraVez() {
        File banco = RuntimeEnvironment.getApplication().getDatabasePath("candidatos.db");
        // Checking that the file is absent first shows that starting the activity is what copies
        // the database.
        assertFalse(banco.exists());
        iniciar();
        assertTrue(banco.exists());
        controller.pause().stop().destroy();

        // A row written after the copy must still be there on the next start.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(controller.get(), "candidatos.db", null);
        new DaoMaster(helper.getWritableDatabase()).newSession().getCandidatoDao()
                .insert(new Candidato("ZE", "99", "ZE", "Governador", "PZZ", null, "DEFERIDO", "AC", null));
        helper.close();

        MainActivity activity = iniciar();
        Spinner spinner = activity.findViewById(R.id.spinnerEstado);
        // The added state AC comes last; if the second start had copied the database again, the
        // inserted row and AC would be gone.
        assertEquals(Arrays.asList("Selecione um estado", "BRASIL", "SP", "MG", "RJ", "AC"), itens(spinner.getAdapter()));
    }

    @Test
    public void listaDeEstadosComecaPeloAviso() {
        Spinner spinner = iniciar().findViewById(R.id.spinnerEstado);

        assertEquals(Arrays.asList("Selecione um estado", "BRASIL", "SP", "MG", "RJ"), itens(spinner.getAdapter()));
    }

    @Test
    public void presidenteSugereSoCandidatosDeferidos() {
        AutoCompleteTextView presidente = campo(iniciar(), R.id.txtPresidente);

        assertEquals(Arrays.asList("Presidente: 10 - ANA SOUZA - PAA", "Presidente: 20 - BRUNO COSTA - PBB"),
                itens(presidente.getAdapter()));
    }

    @Test
    public void escolhaDeEstadoCarregaAsListasDoEstado() {
        MainActivity activity = iniciar();
        // Position 2 selects SP.
        escolherEstado(activity, 2);

        assertEquals(Arrays.asList("Governador: 11 - ELISA - PAA"), itens(campo(activity, R.id.txtGovernador).getAdapter()));
        assertEquals(Arrays.asList("Deputado Federal: 1010 - IGOR - PAA"), itens(campo(activity, R.id.txtDepFed).getAdapter()));
        assertEquals(Arrays.asList("Deputado Estadual: 10100 - KLEBER - PAA", "Deputado Estadual: 20200 - LARA - PCC"),
                itens(campo(activity, R.id.txtDepEst).getAdapter()));
        // Both senate fields share the same suggestion list.
        List<String> senadores = Arrays.asList("Senador: 111 - GUSTAVO - PAA", "Senador: 222 - HELENA - PBB");
        assertEquals(senadores, itens(campo(activity, R.id.txtSen1).getAdapter()));
        assertEquals(senadores, itens(campo(activity, R.id.txtSen2).getAdapter()));

        ListAdapter governadores = campo(activity, R.id.txtGovernador).getAdapter();
        // Picking the prompt at position 0 must leave the current lists in place, so the very same
        // adapter object is still attached.
        escolherEstado(activity, 0);
        assertSame(governadores, campo(activity, R.id.txtGovernador).getAdapter());
    }

    @Test
    public void trocaDeEstadoLimpaOsCamposDoEstado() {
        MainActivity activity = iniciar();
        escolherEstado(activity, 2);
        campo(activity, R.id.txtPresidente).setText("Presidente: 10 - ANA SOUZA - PAA");
        for (int id : CAMPOS_DO_ESTADO) {
            campo(activity, id).setText("escolhido");
        }

        // Switching from SP to MG must empty the five state fields and keep the president's text.
        escolherEstado(activity, 3);

        for (int id : CAMPOS_DO_ESTADO) {
            assertEquals("", campo(activity, id).getText().toString());
        }
        assertEquals("Presidente: 10 - ANA SOUZA - PAA", campo(activity, R.id.txtPresidente).getText().toString());
    }

    @Test
    public void toqueNaImagemAbreAsSugestoes() {
        MainActivity activity = iniciar();
        escolherEstado(activity, 2);
        int[][] pares = {{R.id.imgPresidente, R.id.txtPresidente}, {R.id.imgGovernador, R.id.txtGovernador},
                {R.id.imgDepFed, R.id.txtDepFed}, {R.id.imgDepEst, R.id.txtDepEst}, {R.id.imgSen1, R.id.txtSen1},
                {R.id.imgSen2, R.id.txtSen2}};
        for (int[] par : pares) {
            activity.findViewById(par[0]).performClick();
            // A tap on each image must open that field's suggestions and give the field focus.
            assertTrue(campo(activity, par[1]).isPopupShowing());
            assertTrue(campo(activity, par[1]).hasFocus());
            // Closes the popup before the next pair is checked.
            campo(activity, par[1]).dismissDropDown();
        }
    }

    @Test
    public void escolhasSaoSalvasERestauradas() {
        MainActivity activity = iniciar();
        escolherEstado(activity, 3);
        campo(activity, R.id.txtPresidente).setText("Presidente: 20 - BRUNO COSTA - PBB");
        for (int id : CAMPOS_DO_ESTADO) {
            campo(activity, id).setText("escolha " + id);
        }
        // The next instance gets no saved-instance bundle, so the choices must come back from
        // storage that outlives the activity.
        controller.pause().stop().destroy();

        activity = iniciar();

        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinnerEstado)).getSelectedItemPosition());
        assertEquals("Presidente: 20 - BRUNO COSTA - PBB", campo(activity, R.id.txtPresidente).getText().toString());
        for (int id : CAMPOS_DO_ESTADO) {
            assertEquals("escolha " + id, campo(activity, id).getText().toString());
        }
        // The governor list is MG's, so restoring the spinner reloads that state's lists. Even so,
        // the restored field texts survive, although a state change normally clears them.
        assertEquals(Arrays.asList("Governador: 33 - MARCOS - PCC"), itens(campo(activity, R.id.txtGovernador).getAdapter()));
    }

    @Test
    public void anunciosSemAnuncioMostramOErro() {
        MainActivity activity = iniciar();

        LinearLayout anuncios = activity.findViewById(R.id.adsLinearLayout);
        assertEquals(3, anuncios.getChildCount());
        // Each banner has an ad unit id, so AdView's loadAd reports NO_FILL (3), which the
        // activity shows as this toast.
        assertEquals("Error: The ad request was successful, but no ad was returned due to lack of ad inventory.",
                ShadowToast.getTextOfLatestToast());
        // The first MobileAds log line shows initialize was called with the test app id.
        assertEquals("initialize " + activity.getString(R.string.test_admob_appid),
                ShadowLog.getLogsForTag("MobileAds").get(0).msg);

        ((AdView) anuncios.getChildAt(0)).getAdListener().onAdFailedToLoad(99);
        assertEquals("Error: ", ShadowToast.getTextOfLatestToast());
    }
}
