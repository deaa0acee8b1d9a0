/*
 * Lets the user pick a state and fill six ballot fields with candidate suggestions drawn from a
 * bundled SQLite database, and keeps those choices across sessions. onCreate places three banner
 * ads, makes sure the database file is copied, opens a greenDAO session on that same file, makes
 * the image taps open the dropdowns, fills the state spinner and the president list, and then
 * restores the saved values. Choosing a state reloads the governor, deputy and senator suggestions
 * for that state, while the president list always uses the fixed estado "BRASIL". The restore step
 * and the spinner listener share the mantemValores flag so that reloading the lists does not wipe
 * restored text. onStop writes the spinner position and the six texts to the "ponto" preferences.
 */
package daldato.com.br.colavotoeleicoes2018;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import daldato.com.br.colavotoeleicoes2018.dao.Candidato;
import daldato.com.br.colavotoeleicoes2018.dao.CandidatoDao;
import daldato.com.br.colavotoeleicoes2018.dao.DaoMaster;
import daldato.com.br.colavotoeleicoes2018.dao.DaoSession;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Item 0 of this spinner is always the prompt string. Items from 1 on are the distinct estado
     * values read from the candidatos table.
     */
    private Spinner spinnerEstado;
    private AutoCompleteTextView txtPresidente, txtGovernador, txtDepFed, txtDepEst, txtSen1, txtSen2;
    private ImageView imgPresidente, imgGovernador, imgDepFed, imgDepEst, imgSen1, imgSen2;
    private DaoSession daoSession;
    /**
     * When true, carregarCandidatosAutoComplete keeps a field's text while it swaps in the new
     * adapter. When false, it blanks the text first. carregarEstado sets it to true and the
     * spinner listener sets it back to false.
     */
    private boolean mantemValores = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initializeAds();
        // The copy must run before the greenDAO session opens the same file name, so that the
        // session reads the bundled data.
        copyDatabaseFirstTime();
        daoSession = getDaoSession();

        spinnerEstado = findViewById(R.id.spinnerEstado);

        txtPresidente = findViewById(R.id.txtPresidente);
        txtGovernador = findViewById(R.id.txtGovernador);
        txtDepFed = findViewById(R.id.txtDepFed);
        txtDepEst = findViewById(R.id.txtDepEst);
        txtSen1 = findViewById(R.id.txtSen1);
        txtSen2 = findViewById(R.id.txtSen2);

        imgPresidente = findViewById(R.id.imgPresidente);
        imgGovernador = findViewById(R.id.imgGovernador);
        imgDepFed = findViewById(R.id.imgDepFed);
        imgDepEst = findViewById(R.id.imgDepEst);
        imgSen1 = findViewById(R.id.imgSen1);
        imgSen2 = findViewById(R.id.imgSen2);

        showDropDownOnImageClick(txtPresidente, imgPresidente);
        showDropDownOnImageClick(txtGovernador, imgGovernador);
        showDropDownOnImageClick(txtDepFed, imgDepFed);
        showDropDownOnImageClick(txtDepEst, imgDepEst);
        showDropDownOnImageClick(txtSen1, imgSen1);
        showDropDownOnImageClick(txtSen2, imgSen2);

        // Only the president list is loaded here. The other five lists load only when a real state
        // is selected in the spinner.
        carregarEstadoAutoComplete(spinnerEstado, daoSession);
        carregarCandidatosAutoComplete("Presidente", txtPresidente, daoSession, "BRASIL");

        //recarrega as opções da ultima votação relizada
        carregarEstado();
    }

    /**
     * Makes a tap on the image open the field's dropdown. The suggestions are filled in by
     * carregarCandidatosAutoComplete.
     */
    private void showDropDownOnImageClick(final AutoCompleteTextView txtCandidato, ImageView imageView){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtCandidato.showDropDown();
                // The field also gets focus, so anything typed next goes into it and filters the
                // shown list.
                txtCandidato.requestFocus();
            }
        });
    }

    /**
     * Stores the spinner position as a string, for example position 3 becomes "3", which
     * carregarEstado reads back with Integer.parseInt. The six field texts are stored under keys
     * named after their fields.
     */
    private void salvarEstado(){
        // The "ponto" file name and these key names must match the ones carregarEstado reads, or
        // the restore falls back to its defaults.
        SharedPreferences sharedPref= getSharedPreferences("ponto", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("spinnerEstado","" + spinnerEstado.getSelectedItemPosition());
        editor.putString("txtPresidente", txtPresidente.getText().toString());
        editor.putString("txtGovernador", txtGovernador.getText().toString());
        editor.putString("txtDepFed", txtDepFed.getText().toString());
        editor.putString("txtDepEst", txtDepEst.getText().toString());
        editor.putString("txtSen1", txtSen1.getText().toString());
        editor.putString("txtSen2", txtSen2.getText().toString());
        editor.apply();
        editor.commit();
    }

    /**
     * mantemValores is set first because the spinner reports the restored selection after this
     * method returns. That reloads the candidate lists, which would otherwise blank the restored
     * text. The spinner's listener sets it back to false once that report is handled, so later
     * state changes clear the field text.
     */
    private void carregarEstado(){
        mantemValores = true;

        SharedPreferences sharedPref= getSharedPreferences("ponto", MODE_PRIVATE);
        // When nothing has been saved, the default "0" selects the prompt item, and every text
        // default is empty.
        int estado = Integer.parseInt(sharedPref.getString("spinnerEstado","0"));
        spinnerEstado.setSelection(estado);
        txtPresidente.setText(sharedPref.getString("txtPresidente",""));
        txtGovernador.setText(sharedPref.getString("txtGovernador",""));
        txtDepFed.setText(sharedPref.getString("txtDepFed",""));
        txtDepEst.setText(sharedPref.getString("txtDepEst",""));
        txtSen1.setText(sharedPref.getString("txtSen1",""));
        txtSen2.setText(sharedPref.getString("txtSen2",""));

        mantemValores = true;
    }

    @Override
    protected void onStop() {
        // Called before super.onStop, so the saved values are the ones on screen when the activity
        // leaves view.
        salvarEstado();
        super.onStop();
    }

    /**
     * Builds the spinner list from the distinct estado values, with the prompt string in slot 0,
     * then attaches the listener that reloads the five state-bound fields. For example, three
     * distinct states give an array of four items, and cont ends at 4.
     */
    private void carregarEstadoAutoComplete(final Spinner spinnerEstado, final DaoSession daoSession){
        Cursor retorno = daoSession.getCandidatoDao().getDatabase().rawQuery("SELECT DISTINCT estado\n" +
                "  FROM candidatos\n",new String[]{});
        // The extra slot holds the prompt at index 0, so query rows are stored from index 1 on.
        String[] estados = new String[retorno.getCount()+1];
        estados[0] = getString(R.string.selecione_um_estado);
        int cont = 1;
        while(retorno.moveToNext()){
            estados[cont] = retorno.getString(0);
            cont++;
        }
        retorno.close();
        Log.d("testecolavotos",""+cont);
        spinnerEstado.setAdapter(new ArrayAdapter(MainActivity.this, android.R.layout.simple_dropdown_item_1line, estados));
        spinnerEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String estadoSelecionado = spinnerEstado.getSelectedItem().toString();
                // Picking the prompt loads nothing and leaves the earlier lists in place. It still
                // clears mantemValores, so a restore to position 0 does not leave the flag set for
                // the next selection.
                if(estadoSelecionado.equals(getString(R.string.selecione_um_estado))){
                    mantemValores = false;
                    return;
                }
                carregarCandidatosAutoComplete("Governador", txtGovernador,daoSession,estadoSelecionado);
                carregarCandidatosAutoComplete("Deputado Federal",txtDepFed,daoSession,estadoSelecionado);
                carregarCandidatosAutoComplete("Deputado Estadual",txtDepEst,daoSession,estadoSelecionado);
                // Both senator fields get the same Senador list for the chosen state.
                carregarCandidatosAutoComplete("Senador",txtSen1,daoSession,estadoSelecionado);
                carregarCandidatosAutoComplete("Senador",txtSen2,daoSession,estadoSelecionado);
                // The flag is reset only after all five reloads, so during a restore every field
                // keeps its saved text.
                mantemValores = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the candidates whose cargo and estado match by SQL LIKE and whose situacao does not
     * contain "indeferido". Each becomes "cargo: numero - nome urna - partido" and the result is
     * set as the field's suggestions. For example, a Senador row numbered 123 yields "Senador: 123
     * - <nome urna> - <partido>". An empty result gives an empty adapter. Because LIKE is used, a
     * % or _ in cargo or estado acts as a wildcard, and ASCII case is ignored.
     */
    private void carregarCandidatosAutoComplete(String cargo, AutoCompleteTextView autoComplete, DaoSession daoSession, String estado){
        CandidatoDao candidatoDao = daoSession.getCandidatoDao();
        // queryRaw appends this clause to the DAO's SELECT over candidatos. The three ?
        // placeholders are bound in order to cargo, the "%indeferido%" pattern and estado.
        List<Candidato> candidatos = candidatoDao.queryRaw("where cargo like ?and situacao not like ?and estado like ?",cargo,"%indeferido%",estado);
        Log.d("testecandidato", estado);
        Log.d("testecandidato",cargo+": "+candidatos.size());
        String[] candidatosAutoComplete = new String[candidatos.size()];

        int con = 0;

        for (Candidato candidato: candidatos) {
            candidatosAutoComplete[con] = candidato.getCargo()+": "+ candidato.getNumero()+ " - "+ candidato.getNomeUrna()+" - "+candidato.getPartido();
            con++;
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, candidatosAutoComplete);
        // The text is blanked before the adapter swap unless a restore is in progress, so a
        // candidate picked under one state does not stay in place after another state is chosen.
        if(!mantemValores) autoComplete.setText("");
        autoComplete.setAdapter(adapter);
    }

    //Greendao
    private DaoSession getDaoSession() {
        // Uses the same file name as CandidatosCopyHelper, so greenDAO works on the copied table.
        // DevOpenHelper is greenDAO's development helper, which drops and recreates its tables on
        // a schema version upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "candidatos.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session is kept in daoSession for the life of the activity. The database it wraps is
        // not closed here.
        return daoMaster.newSession();
    }

    /**
     * The database handle is closed at once. The call exists only for its side effect of copying
     * the asset file when it is not there yet.
     */
    private void copyDatabaseFirstTime(){
        CandidatosCopyHelper cch = new CandidatosCopyHelper(this);
        cch.getWritableDatabase();
        cch.close();
    }

    /**
     * Creates three banner views and gives them either the real unit ids or the shared test id. It
     * adds them to adsLinearLayout, initializes MobileAds with the matching app id, and loads each
     * banner with its own request. All three views share one failure listener.
     */
    private void initializeAds(){
        // Any resource value other than exactly "true" selects the test ids.
        boolean usarAdMobReal = getString(R.string.admob_real).equals("true");
        AdView mAdView1 = new AdView(this);
        AdView mAdView2 = new AdView(this);
        AdView mAdView3 = new AdView(this);

        mAdView1.setAdSize(AdSize.BANNER);
        mAdView2.setAdSize(AdSize.BANNER);
        mAdView3.setAdSize(AdSize.BANNER);
        if(usarAdMobReal){
            mAdView1.setAdUnitId(getString(R.string.real_admob_bannerid1));
            mAdView2.setAdUnitId(getString(R.string.real_admob_bannerid2));
            mAdView3.setAdUnitId(getString(R.string.real_admob_bannerid3));
        }else{
            mAdView1.setAdUnitId(getString(R.string.test_admob_bannerid));
            mAdView2.setAdUnitId(getString(R.string.test_admob_bannerid));
            mAdView3.setAdUnitId(getString(R.string.test_admob_bannerid));
        }

        LinearLayout adsLinearLayout = findViewById(R.id.adsLinearLayout);
        adsLinearLayout.addView(mAdView1);
        adsLinearLayout.addView(mAdView2);
        adsLinearLayout.addView(mAdView3);

        if(usarAdMobReal){
            MobileAds.initialize(this, getString(R.string.real_admob_appid));
        }else{
            MobileAds.initialize(this, getString(R.string.test_admob_appid));
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                String message = "";
                // An error code outside these four cases leaves message empty, so the toast reads
                // just "Error: ".
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        message = "Something happened internally; for instance, an invalid response was received from the ad server";
                        break;

                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        message = "The ad request was invalid; for instance, the ad unit ID was incorrect.";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        message = "The ad request was unsuccessful due to network connectivity.";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        message = "The ad request was successful, but no ad was returned due to lack of ad inventory.";
                        break;
                }
                // A long toast is shown for each banner that fails, so up to three can appear in a
                // row.
                Toast.makeText(getApplicationContext(), "Error: " + message, Toast.LENGTH_LONG).show();
            }
        };

        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        mAdView1.setAdListener(adListener);

        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);
        mAdView2.setAdListener(adListener);

        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest3);
        mAdView3.setAdListener(adListener);
    }
}
