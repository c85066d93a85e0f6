/*
 * One test seeds three Entidade rows and expects CustomPostgreSQLDialect.testeStr to count the two
 * whose names hold "xad" in any case; the other expects Repository.query to wrap Hibernate's
 * rejection of an unmapped entity in DAOException.
 */
package util.teste;

import static org.junit.Assert.assertEquals;

import entities.Repository;
import entities.dao.DAOException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;

import ratings.Entidade;

/**
 * Needs the PostgreSQL database of hibernate.cfg.xml; empties the table of ratings.Entidade.
 */
public class CustomPostgreSQLDialectTest {

    @Test
    public void testeStrCountsNamesHoldingXadInAnyCase() throws Exception {
        SessionFactory factory = new ExampleSessionFactorImplProvider().getSessionFactoryImpl();
        Session session = factory.openSession();
        try {
            session.beginTransaction();
            // Clearing the table first makes the expected count independent of rows left by
            // earlier runs.
            session.createQuery("delete from ratings.Entidade").executeUpdate();
            // "Xadrez" and "MAXADO" contain xad ignoring case, "outro" does not, hence total=2.
            for (String nome : new String[] {"Xadrez", "MAXADO", "outro"}) {
                Entidade entidade = new Entidade();
                entidade.setNome(nome);
                session.save(entidade);
            }
            session.getTransaction().commit();
        } finally {
            session.close();
            factory.close();
        }
        assertEquals("total=2", new CustomPostgreSQLDialect().testeStr());
    }

    @Test(expected = DAOException.class)
    public void queryThatNamesNoEntityThrowsDAOException() throws Exception {
        Repository.query("from NaoExiste");
    }
}
