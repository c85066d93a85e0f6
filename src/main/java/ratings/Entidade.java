/*
 * JPA entity holding a provider-generated id and a name, which only its setter writes.
 */
package ratings;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Entidade {

    @Id
    @GeneratedValue
    private Long id;

    private String nome;

    public void setNome(String nome) {
        this.nome = nome;
    }
}
