package contract;

/**
 * Marks the model (data service) side of a contract.
 */
public interface BaseModel {
}
