/**
 * An empty class with no members and no behaviour.
 */
class InputField{}
