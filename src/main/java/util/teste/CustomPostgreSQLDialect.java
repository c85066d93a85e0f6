/*
 * Extends the Hibernate PostgreSQL dialect with an HQL function ilike, then uses it in a sample
 * query whose result count is returned as text.
 */
package util.teste;

import entities.Repository;
import entities.dao.DAOException;

import java.util.List;

import org.hibernate.Hibernate;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.function.VarArgsSQLFunction;

public class CustomPostgreSQLDialect extends PostgreSQLDialect

    {


        public CustomPostgreSQLDialect() {


            // Each call renders its arguments joined by ilike inside parentheses, so
            // ilike(nome,:param) becomes (nome ilike :param), typed boolean.
            this.registerFunction( "ilike", new VarArgsSQLFunction(Hibernate.BOOLEAN, "(", " ilike ", ")") );

            System.out.println(">>>>Registrado");
         }



        public String testeStr() throws DAOException {
            String sql ="" +
                        "from ratings.Entidade"+
                        " where ilike(nome,:param)=true";

            System.out.println(sql);


            List l = Repository.query(sql,"%xad%");


          return "total="+l.size();
        }
    

        
    }
