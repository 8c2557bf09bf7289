package app.pincard.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import Z3.v_2;
import e4.k;

import kotlin.Unit;

/**
 * The type field selects between deleting the given ids (type 0) and handing the whole list to
 * insertAdapter (any other value).
 */
public final class CategoriesDeleteCallable implements Callable {
    public final int type;
    public final CategoriesDao dao;
    public final List ids;

    public CategoriesDeleteCallable(CategoriesDao dao, ArrayList ids, int type) {
        this.type = type;
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                StringBuilder builder = ke.d_2.l("DELETE FROM categories_table WHERE id IN (");
                List list = this.ids;
                zf.d_2.d(list.size(), builder);
                builder.append(")");
                k statement = this.dao.database.e(builder.toString());
                Iterator iterator = list.iterator();
                int index = 1;
                while (iterator.hasNext()) {
                    // Bind indexes start at 1 and follow list order, so the built text needs one
                    // placeholder per id. Each element is cast to String, and any other type
                    // throws ClassCastException.
                    statement.j(index, (String) iterator.next());
                    index++;
                }
                v_2 roomDatabase = this.dao.database;
                roomDatabase.c();
                try {
                    statement.c();
                    roomDatabase.q();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } finally {
                    // l() runs on every exit. q() is reached only if the work before it returns
                    // normally.
                    roomDatabase.l();
                }
            default:
                CategoriesDao categoriesDao = this.dao;
                v_2 database = categoriesDao.database;
                database.c();
                try {
                    categoriesDao.insertAdapter.p(this.ids);
                    database.q();
                    return Unit.INSTANCE;
                } finally {
                    // Same bracket as case 0: q() only after p returns, l() always.
                    database.l();
                }
        }
    }
}
