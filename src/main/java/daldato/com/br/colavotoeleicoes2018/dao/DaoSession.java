/*
 * Holds one greenDAO session over a database, with its single CandidatoDao built from this
 * session's own copy of the shared config. clear empties that copy's identity scope. MainActivity
 * obtains the session from DaoMaster.newSession.
 */
package daldato.com.br.colavotoeleicoes2018.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig candidatoDaoConfig;

    private final CandidatoDao candidatoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning the config gives each session its own identity scope rather than sharing one
        // through the map.
        candidatoDaoConfig = daoConfigMap.get(CandidatoDao.class).clone();
        candidatoDaoConfig.initIdentityScope(type);

        candidatoDao = new CandidatoDao(candidatoDaoConfig, this);

        // Registration lets the generic AbstractDaoSession methods route Candidato objects to this
        // DAO.
        registerDao(Candidato.class, candidatoDao);
    }
    
    public void clear() {
        candidatoDaoConfig.clearIdentityScope();
    }

    public CandidatoDao getCandidatoDao() {
        return candidatoDao;
    }

}
