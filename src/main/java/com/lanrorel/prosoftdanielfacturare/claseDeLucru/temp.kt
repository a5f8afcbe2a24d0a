/*
 * Declares an empty class named temp with no members or behavior.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

class temp {

}
