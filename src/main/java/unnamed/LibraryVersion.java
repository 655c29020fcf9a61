/*
 * Identifies a library by group id, artifact id and a major.minor.patch version with an optional
 * classifier. Ordering compares group id, then artifact id, then the three numbers. Equality and
 * hashing use those same five fields and ignore the classifier, while toString prints only the
 * version and classifier.
 */
package unnamed;

import java.io.Serializable;

public final class LibraryVersion implements Comparable, Serializable {
	public final int major,minor,patch;
	public final String classifier;
	
	public static final LibraryVersion EMPTY=new LibraryVersion(0, 0, 0, null, null, null);
	public final String groupId;
	public final String artifactId;
	
	public LibraryVersion(int major,int minor,int patch,String classifier,String groupId,String artifactId) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.classifier = classifier;
		// Null ids become empty strings so compareTo, equals and hashCode can call methods on them
		// without checks.
		this.groupId = groupId==null?"":groupId;
		this.artifactId = artifactId==null?"":artifactId;
	}
	
	@Override
	public final int compareTo(Object o) {
		LibraryVersion other = (LibraryVersion) o;
		int result = -1;
		if(other == this) {
			result = 0;
		}else {
			result = (this.groupId).compareTo(other.groupId);
			if(result == 0) {
				result =(this.artifactId).compareTo(other.artifactId);
				if(result == 0) {
					// The subtraction gives the sign: comparing 2.1.0 with 2.3.0 reaches the minor
					// step and yields 1 - 3 = -2.
					result = this.major-other.major;
					if(result == 0) {
						result = this.minor-other.minor;
						if(result == 0) {
							result = this.patch-other.patch;
						}
					}
				}
			}
		}
		return result;
	}
	
	
	@Override
	public final boolean equals(Object obj) {//重写Object类方法
		if(obj==this) {return true;}
		if(obj==null) {return false;}
		// Subclasses never equal this class, since the class must match exactly.
		if(obj.getClass() != LibraryVersion.class) {return false;}
		LibraryVersion  other = (LibraryVersion)obj;
		return  other.major == major && other.minor == minor && other.patch == patch
				&& other.artifactId.equals(artifactId) && other.groupId.equals(groupId);
	}
	@Override
	public final int hashCode() {
		return (groupId.hashCode()+major-minor+patch)^artifactId.hashCode();
	}
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(major).append('.').append(minor).append('.').append(patch);
		// For example, 1.4.2 with classifier beta prints 1.4.2-beta, while a null or empty
		// classifier prints just 1.4.2.
		if(classifier != null && classifier.length()>0) {
			sb.append('-').append(classifier);
		}
		return sb.toString();
	}
	
}
