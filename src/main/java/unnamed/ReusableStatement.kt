package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Shares one compiled statement for the subclass's query, compiling extra ones while it is in use */
abstract class ReusableStatement(private val database: AppDatabase) {
  /** Called to fetch the query text from the subclass */
  abstract fun createQuery(): String

  fun createNewStatement(): SqlStatement {
    val query = createQuery()
    database.assertNotMainThread()
    database.assertNotSuspendingTransaction()
    return database.openHelper.writableDatabase.compileStatement(query)
  }

  /**
   * Compiled on the first acquire that wins the lock, then kept for reuse.
   */
  private val stmt: SqlStatement by lazy { createNewStatement() }
  private val lock = AtomicBoolean(false)

  open fun assertNotMainThread() {
    database.assertNotMainThread()
  }

  /**
   * Call to get the statement.
   *
   * Make sure to call release(SqlStatement) after you are done with the statement.
   */
  open fun acquire(): SqlStatement {
    assertNotMainThread()
    // Only one holder gets the shared statement at a time; concurrent callers each compile a new
    // one.
    return if (lock.compareAndSet(false, true)) {
      stmt
    } else {
      createNewStatement()
    }
  }

  /**
   * Must call this when a statement returned by .acquire() is not needed anymore.
   */
  open fun release(statement: SqlStatement) {
    // Only releasing the shared statement frees the lock; extra statements leave it untouched.
    if (statement === stmt) {
      lock.set(false)
    }
  }
}
