package au.com.syviria.domain.models;

import au.com.syviria.util.DbCopier;

import com.orm.SugarRecord;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a credit card's token hash
 */
public class CcTokenHash extends SugarRecord {

    private static String[] ccHashes;

    /**
     * Sugar ORM needs this constructor to build rows when loading.
     */
    public CcTokenHash(){
        // Empty Constructor for ORM
    }

    public CcTokenHash(String hashedToken){
        this.hashedToken = hashedToken;
    }

    public String hashedToken;
    /**
     * The Credit Card that the user wishes to use on this device
     */
    public boolean isPreferred;

    /**
     * Clear the stored local token hash list
     */
    public static void clearCcHashes() {
        CcTokenHash.deleteAll(CcTokenHash.class);
    }

    /**
     * List of the user's registered CC Hashes
     * @return List of registered hashes
     */
    public static List<String> getCcHashes() {
        // Loads every stored row. The list is empty, not null, when nothing is stored.
        List<CcTokenHash> tokens = Select.from(CcTokenHash.class).list();

        List<String> tokenHashes = new ArrayList<>();

        for (CcTokenHash cc : tokens) {
            tokenHashes.add(cc.hashedToken);
        }

        return tokenHashes;
    }

    /**
     * Returns null when no row is marked preferred. IS_PREFERRED is stored as 0 or 1.
     */
    public static CcTokenHash getPreferred(){
        return Select.from(CcTokenHash.class)
                .where(Condition.prop("IS_PREFERRED").eq(1)).first();
    }

    /**
     * Marks the given CC Hash as the only preferred one, creating it if it isn't stored yet
     * @param hashedToken Preferred CC Hash
     */
    public static void setPreferredCcHash(String hashedToken) {
        CcTokenHash foundPreferredToken = Select.from(CcTokenHash.class)
                .where(Condition.prop("HASHED_TOKEN").eq(hashedToken)).first();

        // A hash that is not stored yet is created here, so the save below inserts it.
        if(foundPreferredToken == null){
            foundPreferredToken = new CcTokenHash(hashedToken);
        }

        // Clearing every flag first keeps at most one preferred row. It must run before the save,
        // or the new flag would be cleared too.
        SugarRecord.executeQuery("UPDATE CC_TOKEN_HASH SET IS_PREFERRED = 0");

        foundPreferredToken.isPreferred = true;
        foundPreferredToken.save();
    }

    /**
     * Removes the locally stored credit card token hashes that are not in the given list
     * and stores the ones that are new
     * @param readTokenHashes - The user's current credit card token hashes
     */
    public static void updateCachedHashes(List<String> readTokenHashes) {

        // An empty list deletes every stored hash.
        if (readTokenHashes != null && readTokenHashes.size() > 0) {

            final String[] params = readTokenHashes.toArray(new String[0]);

            // The hashes are bound as query parameters, not joined into the SQL text.
            final String query = String.format("delete from cc_token_hash where hashed_token not in (%s)",
                    DbCopier.makePlaceholders(params.length));

            SugarRecord.executeQuery(query, params);
        } else if (readTokenHashes != null) {
            clearCcHashes();
        }

        if (readTokenHashes == null) {
            return;
        }

        // Only hashes not already stored are inserted, so existing rows keep their preferred flag.
        for (String hash: readTokenHashes) {
            CcTokenHash loadedHash = Select.from(CcTokenHash.class)
                    .where(Condition.prop("HASHED_TOKEN").eq(hash)).first();
            if(loadedHash == null) {
                loadedHash = new CcTokenHash(hash);
                loadedHash.save();
            }
        }
    }
}
