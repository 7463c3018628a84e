package unnamed;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Base of the table wrappers that DaoManager hands out: the table's greenDAO DAO and the common
 * writes.
 */
public class BaseDbManager<T, K> {

    protected final AbstractDao<T, K> dao;

    public BaseDbManager(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    /**
     * Inserts a row without a key, updates the row with the entity's key.
     */
    public void save(T entity) {
        dao.save(entity);
    }

    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }
}
