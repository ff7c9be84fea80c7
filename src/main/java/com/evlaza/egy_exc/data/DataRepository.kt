/*
 * Declares a class with no members, state or behaviour.
 */
package com.evlaza.egy_exc.data

class DataRepository {

}
