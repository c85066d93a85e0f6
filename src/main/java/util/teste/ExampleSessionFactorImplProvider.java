/*
 * Builds a session factory from the default Hibernate configuration on each call and casts it to
 * its implementation class.
 */
package util.teste;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.impl.SessionFactoryImpl;

public class ExampleSessionFactorImplProvider {
    public SessionFactoryImpl getSessionFactoryImpl(){

        SessionFactory sessionFactory =
                new AnnotationConfiguration().configure().buildSessionFactory();

        return    (SessionFactoryImpl) sessionFactory;
    }
}
