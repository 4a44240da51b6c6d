package app.adapter

/** The adapter or the car did not answer the set-up; the message says what to try. */
class AdapterException(message: String) : Exception(message)
