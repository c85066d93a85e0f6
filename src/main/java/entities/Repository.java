package entities;

import entities.dao.DAOException;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

import util.teste.ExampleSessionFactorImplProvider;

/**
 * Executa consultas HQL numa sessão do Hibernate.
 */
public class Repository {

    // Each call of the provider builds a new factory, so the first one is kept.
    private static SessionFactory sessionFactory;

    /**
     * Executa a consulta HQL e retorna a lista de resultados.
     * @param hql Consulta HQL
     * @param values Valores ligados, em ordem, aos parâmetros nomeados da consulta
     * @return Lista de resultados
     * @throws DAOException quando o Hibernate recusa a consulta
     */
    public static List query(String hql, Object... values) throws DAOException {
        Session session = null;
        try {
            session = getSessionFactory().openSession();
            Query query = session.createQuery(hql);
            String[] names = query.getNamedParameters();
            for (int i = 0; i < values.length; i++) {
                query.setParameter(names[i], values[i]);
            }
            return query.list();
        } catch (HibernateException e) {
            throw new DAOException(e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    private static synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = new ExampleSessionFactorImplProvider().getSessionFactoryImpl();
        }
        return sessionFactory;
    }
}
