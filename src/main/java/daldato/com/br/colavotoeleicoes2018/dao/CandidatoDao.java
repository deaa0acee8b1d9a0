/*
 * Maps rows of the candidatos table to Candidato objects for greenDAO: nine text columns, all
 * nullable, with no primary key. Four things must stay in the same order: the Properties ordinals,
 * the column order in createTable, the bind positions (ordinal plus one) and the cursor offsets in
 * readEntity, because values are written and read by position. The key methods return null or
 * false, so rows carry no identity key for greenDAO to track them by. MainActivity reaches this
 * DAO through DaoSession and queries it with queryRaw.
 */
package daldato.com.br.colavotoeleicoes2018.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "candidatos".
*/
public class CandidatoDao extends AbstractDao<Candidato, Void> {

    /**
     * greenDAO builds its SQL from this name. It also matches the table the raw DISTINCT query in
     * MainActivity reads.
     */
    public static final String TABLENAME = "candidatos";

    /**
     * Properties of entity Candidato.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the offset readEntity adds to the cursor start.
         */
        public final static Property Nome = new Property(0, String.class, "nome", false, "NOME");
        public final static Property Numero = new Property(1, String.class, "numero", false, "NUMERO");
        /**
         * The column name must match the bundled table. Two columns use lower snake case
         * (nome_urna, situacao_pos_eleito) while the rest are upper case.
         */
        public final static Property NomeUrna = new Property(2, String.class, "nomeUrna", false, "nome_urna");
        public final static Property Cargo = new Property(3, String.class, "cargo", false, "CARGO");
        public final static Property Partido = new Property(4, String.class, "partido", false, "PARTIDO");
        public final static Property Coligacao = new Property(5, String.class, "coligacao", false, "COLIGACAO");
        public final static Property Situacao = new Property(6, String.class, "situacao", false, "SITUACAO");
        public final static Property Estado = new Property(7, String.class, "estado", false, "ESTADO");
        /**
         * Every property passes false for primary key, which is why the key type is Void.
         */
        public final static Property SituacaoPosEleito = new Property(8, String.class, "situacaoPosEleito", false, "situacao_pos_eleito");
    }


    public CandidatoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the constructor DaoSession uses, which links the DAO back to its session.
     */
    public CandidatoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"candidatos\" (" +
                "\"NOME\" TEXT," + // 0: nome
                "\"NUMERO\" TEXT," + // 1: numero
                "\"nome_urna\" TEXT," + // 2: nomeUrna
                "\"CARGO\" TEXT," + // 3: cargo
                "\"PARTIDO\" TEXT," + // 4: partido
                "\"COLIGACAO\" TEXT," + // 5: coligacao
                "\"SITUACAO\" TEXT," + // 6: situacao
                "\"ESTADO\" TEXT," + // 7: estado
                "\"situacao_pos_eleito\" TEXT);"); // 8: situacaoPosEleito
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"candidatos\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Candidato entity) {
        // Bindings are cleared first because null fields are skipped below. Without this, a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        String nome = entity.getNome();
        if (nome != null) {
            // Statement parameters count from 1, so each bind index is the property ordinal plus
            // one.
            stmt.bindString(1, nome);
        }
 
        String numero = entity.getNumero();
        if (numero != null) {
            stmt.bindString(2, numero);
        }
 
        String nomeUrna = entity.getNomeUrna();
        if (nomeUrna != null) {
            stmt.bindString(3, nomeUrna);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String partido = entity.getPartido();
        if (partido != null) {
            stmt.bindString(5, partido);
        }
 
        String coligacao = entity.getColigacao();
        if (coligacao != null) {
            stmt.bindString(6, coligacao);
        }
 
        String situacao = entity.getSituacao();
        if (situacao != null) {
            stmt.bindString(7, situacao);
        }
 
        String estado = entity.getEstado();
        if (estado != null) {
            stmt.bindString(8, estado);
        }
 
        String situacaoPosEleito = entity.getSituacaoPosEleito();
        if (situacaoPosEleito != null) {
            stmt.bindString(9, situacaoPosEleito);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Candidato entity) {
        // This overload mirrors the DatabaseStatement one for Android's SQLiteStatement. Both must
        // keep the same indexes.
        stmt.clearBindings();
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(1, nome);
        }
 
        String numero = entity.getNumero();
        if (numero != null) {
            stmt.bindString(2, numero);
        }
 
        String nomeUrna = entity.getNomeUrna();
        if (nomeUrna != null) {
            stmt.bindString(3, nomeUrna);
        }
 
        String cargo = entity.getCargo();
        if (cargo != null) {
            stmt.bindString(4, cargo);
        }
 
        String partido = entity.getPartido();
        if (partido != null) {
            stmt.bindString(5, partido);
        }
 
        String coligacao = entity.getColigacao();
        if (coligacao != null) {
            stmt.bindString(6, coligacao);
        }
 
        String situacao = entity.getSituacao();
        if (situacao != null) {
            stmt.bindString(7, situacao);
        }
 
        String estado = entity.getEstado();
        if (estado != null) {
            stmt.bindString(8, estado);
        }
 
        String situacaoPosEleito = entity.getSituacaoPosEleito();
        if (situacaoPosEleito != null) {
            stmt.bindString(9, situacaoPosEleito);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row reports a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Candidato readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. Each SQL NULL becomes a Java
        // null, and the argument order must match Candidato's constructor.
        Candidato entity = new Candidato(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // nome
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // numero
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nomeUrna
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cargo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // partido
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coligacao
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // situacao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // estado
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // situacaoPosEleito
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Candidato entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setNome(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNumero(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNomeUrna(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCargo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPartido(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColigacao(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSituacao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEstado(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSituacaoPosEleito(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Candidato entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Candidato entity) {
        // Together with hasKey returning false, this makes greenDAO treat every Candidato as
        // keyless.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Candidato entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
