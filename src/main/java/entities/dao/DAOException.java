package entities.dao;

/**
 * Erro de acesso a dados, levando a causa original.
 */
public class DAOException extends Exception {

    public DAOException(Throwable cause) {
        super(cause);
    }
}
