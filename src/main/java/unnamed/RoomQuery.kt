package unnamed

/**
 * DAO queries, under the name some callers use.
 */
typealias RoomQuery = RoomSqlQuery
