/*
 * Presents McEliece CCA2 parameters as a java.security PrivateKey in PKCS#8 form. getEncoded packs
 * n, k, the field, polynomial, permutation and encoded digest into key data, wraps it with the
 * McEliece CCA2 algorithm identifier and returns the encoding. Equality and hashing cover n, k,
 * field, polynomial, permutation and matrix, and leave the digest out.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public final class McElieceCca2Key implements PrivateKey
{

	public final McElieceParams keyParams;

	public McElieceCca2Key(McElieceParams mceParams)
	{
		keyParams = mceParams;
	}
 

	public final String getAlgorithm()
	{
		return "McEliece-CCA2";
	}

 

	public final byte[] getEncoded()
	{
		try {
			McElieceKeyData pk = new McElieceKeyData(keyParams.n,
					keyParams.k,
					keyParams.field,
					keyParams.polynomial,
					keyParams.permutation,
					KeyUtils.encodeDigest(keyParams.digest));
			PrivateKeyInfoHolder pkcs8;
			AlgorithmId algId = new AlgorithmId(PqcObjectIds.mcElieceCca2);
			pkcs8 =  new PrivateKeyInfoHolder(algId, pk, null, null);
			// An IOException while encoding is turned into a null result rather than thrown.
			return pkcs8.getEncoded();
		}catch (IOException e) {
			return null;
		}
	}
 

	public final String getFormat()
	{
		return "PKCS#8";
	}

 

	public final boolean equals(Object other)
	{
		if(other == null || (other instanceof McElieceCca2Key == false))
			return false;
		McElieceCca2Key pk = (McElieceCca2Key) other;
		return (
			this.keyParams.n == pk.keyParams.n
			&& this.keyParams.k == pk.keyParams.k
			&& this.keyParams.field.equals(pk.keyParams.field)
			&& this.keyParams.polynomial.equals(pk.keyParams.polynomial)
			&& this.keyParams.permutation.equals(pk.keyParams.permutation)
			&& this.keyParams.matrix.equals(pk.keyParams.matrix)
		);
	}


	public final int hashCode()
	{
		// Starts from k and folds in each part with multiplier 37; the field contributes only its
		// degree, and the permutation contributes the values of its vector through HashUtils.
		int hash = keyParams.k;
		hash = hash * 37 + keyParams.n;
		hash = hash * 37 + keyParams.field.degree;
		hash = hash * 37 + keyParams.polynomial.hashCode();
		hash = hash * 37 + HashUtils.hashValues(keyParams.permutation.vector);
		hash = hash * 37 + keyParams.matrix.hashCode();
		return hash;
	}

}
