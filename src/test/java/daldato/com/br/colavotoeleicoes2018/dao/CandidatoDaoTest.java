/*
 * Tests CandidatoDao on a database file named teste.db, opened through DevOpenHelper before each
 * test. It checks that rows come back with every field, including nulls, and that creating or
 * dropping the table behaves as the flags ask.
 */
package daldato.com.br.colavotoeleicoes2018.dao;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CandidatoDaoTest {

    private Database db;
    private DaoSession daoSession;
    private CandidatoDao dao;

    @Before
    public void abrir() {
        // Robolectric gives each test fresh app storage, so the table starts empty.
        SQLiteDatabase sqlite = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "teste.db", null)
                .getWritableDatabase();
        daoSession = new DaoMaster(sqlite).newSession();
        db = daoSession.getDatabase();
        dao = daoSession.getCandidatoDao();
    }

    /**
     * Lists the nine values in constructor order, so one assertEquals compares every field, nulls
     * included.
     */
    private static List<String> campos(Candidato c) {
        return Arrays.asList(c.getNome(), c.getNumero(), c.getNomeUrna(), c.getCargo(), c.getPartido(),
                c.getColigacao(), c.getSituacao(), c.getEstado(), c.getSituacaoPosEleito());
    }

    /**
     * Returns 1 while the candidate table exists and 0 once it is dropped.
     */
    private long tabelas() {
        return DatabaseUtils.longForQuery((SQLiteDatabase) db.getRawDatabase(),
                "SELECT count(*) FROM sqlite_master WHERE name = ?", new String[]{CandidatoDao.TABLENAME});
    }

    @Test
    public void linhasInseridasVoltamInteiras() {
        Candidato completo = new Candidato("a", "b", "c", "d", "e", "f", "g", "h", "i");
        Candidato comNulo = new Candidato("A", "B", null, "D", "E", null, "G", "H", null);
        dao.insert(completo);
        dao.insert(comNulo);

        // SQLite's default binary ordering sorts lowercase after uppercase, so "a" comes before
        // "A" when sorting in descending order, and the complete row comes first.
        List<Candidato> lidos = dao.queryRaw("order by nome desc");
        assertEquals(campos(completo), campos(lidos.get(0)));
        assertEquals(campos(comNulo), campos(lidos.get(1)));
        // Only the row with nulls has estado "H", so unique finds exactly one.
        assertEquals(campos(comNulo), campos(dao.queryBuilder().where(CandidatoDao.Properties.Estado.eq("H")).unique()));
    }

    @Test
    public void criarTabelaExistenteNaoMexeNasLinhasELimparSoEsvaziaOCache() {
        dao.insert(new Candidato("a", "b", "c", "d", "e", "f", "g", "h", "i"));

        // With ifNotExists true, creating an existing table leaves its rows alone.
        CandidatoDao.createTable(db, true);
        // Clearing only empties the session's cache of loaded objects, so count still reads the
        // one stored row.
        daoSession.clear();
        assertEquals(1, dao.count());

        // With ifExists false, the drop succeeds here only because the table exists.
        CandidatoDao.dropTable(db, false);
        assertEquals(0, tabelas());
    }
}
