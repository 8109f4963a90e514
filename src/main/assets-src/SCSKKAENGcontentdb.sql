-- Content (glossary) database of the English word games, the readable source of the asset
-- src/main/assets/SCSKKAENGcontentdbenc (README: "Content database asset" remakes it).
-- Table and column names are those of EzPrismDbTableConstants.EzPrismContentDatabaseTableNameList
-- and VocabularyDbTableConstants. Levels are QuestionBase.KnowledgeLevel names; standard codes are
-- ContentFileManagerUtils.formatTopicName values; BitFlags: 4 = commonly used word,
-- 8 = excluded from games. Every word of four letters or less has a longer word holding it after at
-- least three letters (word-in-word).

CREATE TABLE Glossary_SCSKKAENG (
  Word           TEXT    NOT NULL,
  Definition     TEXT    NOT NULL,
  MinLevel       TEXT    NOT NULL,
  MaxLevel       TEXT    NOT NULL,
  LowestStdCode  TEXT    NOT NULL,
  HighestStdCode TEXT    NOT NULL,
  BitFlags       INTEGER NOT NULL DEFAULT 0
);

INSERT INTO Glossary_SCSKKAENG VALUES
  ('ant',       'a small insect that lives in large groups',                'Beginner',     'Expert', 'T01', 'T10', 4),
  ('elephant',  'a very large grey animal with a long trunk',                'Beginner',     'Expert', 'T01', 'T10', 4),
  ('pen',       'a thing used for writing with ink',                          'Beginner',     'Expert', 'T01', 'T10', 4),
  ('happen',    'to take place',                                              'Intermediate', 'Expert', 'T01', 'T10', 4),
  ('ear',       'the part of the body used for hearing',                      'Beginner',     'Expert', 'T01', 'T10', 4),
  ('appear',    'to come into sight',                                         'Intermediate', 'Expert', 'T01', 'T10', 0),
  ('hat',       'a covering for the head',                                    'Beginner',     'Expert', 'T01', 'T10', 4),
  ('somewhat',  'to some degree; a little',                                   'Advanced',     'Expert', 'T05', 'T10', 0),
  ('man',       'a grown-up male person',                                     'Beginner',     'Expert', 'T01', 'T10', 4),
  ('postman',   'a person who brings letters to houses',                      'Beginner',     'Expert', 'T01', 'T10', 0),
  ('ball',      'a round object used in games',                               'Beginner',     'Expert', 'T01', 'T10', 4),
  ('ball',      'a large formal party with dancing',                          'Advanced',     'Expert', 'T05', 'T10', 0),
  ('football',  'a game in which two teams kick a ball',                      'Beginner',     'Expert', 'T01', 'T10', 4),
  ('bow',       'a knot with two loops',                                      'Beginner',     'Expert', 'T01', 'T10', 0),
  ('bow',       'a curved stick with a string, used to shoot arrows',         'Intermediate', 'Expert', 'T01', 'T10', 0),
  ('rainbow',   'an arch of colours in the sky after rain',                   'Beginner',     'Expert', 'T01', 'T10', 0),
  ('room',      'a part of a house with walls and a door',                    'Beginner',     'Expert', 'T01', 'T10', 4),
  ('bedroom',   'a room for sleeping in',                                     'Beginner',     'Expert', 'T01', 'T10', 4),
  ('cup',       'a small bowl with a handle for drinking',                    'Beginner',     'Expert', 'T01', 'T10', 4),
  ('teacup',    'a cup from which tea is drunk',                              'Beginner',     'Expert', 'T01', 'T10', 0),
  ('fish',      'an animal that lives and swims in water',                    'Beginner',     'Expert', 'T01', 'T10', 4),
  ('goldfish',  'a small orange fish often kept at home',                     'Beginner',     'Expert', 'T01', 'T10', 0),
  ('book',      'pages with writing, fixed together inside a cover',          'Beginner',     'Expert', 'T01', 'T10', 4),
  ('notebook',  'a book with blank pages for writing notes',                  'Beginner',     'Expert', 'T01', 'T10', 4),
  ('day',       'the time from sunrise to sunset',                            'Beginner',     'Expert', 'T01', 'T10', 4),
  ('birthday',  'the day each year on which a person was born',               'Beginner',     'Expert', 'T01', 'T10', 4),
  ('end',       'the last part of something',                                 'Beginner',     'Expert', 'T01', 'T10', 4),
  ('friend',    'a person you like and who likes you',                        'Beginner',     'Expert', 'T01', 'T10', 4),
  ('one',       'the number 1',                                               'Beginner',     'Expert', 'T01', 'T10', 4),
  ('someone',   'a person who is not named',                                  'Beginner',     'Expert', 'T01', 'T10', 4),
  ('our',       'belonging to us',                                            'Beginner',     'Expert', 'T01', 'T10', 4),
  ('colour',    'red, blue, green and yellow are each one',                   'Beginner',     'Expert', 'T01', 'T10', 4),
  ('ore',       'rock from which metal is taken',                             'Intermediate', 'Expert', 'T03', 'T10', 0),
  ('before',    'earlier than',                                               'Beginner',     'Expert', 'T01', 'T10', 4),
  ('pool',      'a place filled with water for swimming',                     'Intermediate', 'Expert', 'T01', 'T10', 0),
  ('whirlpool', 'water that spins round and round very fast',                 'Advanced',     'Expert', 'T05', 'T10', 0),
  ('floor',     'the part of a room you walk on',                             'Beginner',     'Expert', 'T01', 'T10', 4),
  ('behind',    'at the back of',                                             'Beginner',     'Expert', 'T01', 'T10', 4),
  ('until',     'up to the time when',                                        'Beginner',     'Expert', 'T01', 'T10', 4),
  ('advice',    'words that tell someone what they should do',                'Intermediate', 'Expert', 'T03', 'T10', 0),
  ('writer',    'a person who writes books or stories',                       'Intermediate', 'Expert', 'T03', 'T10', 0),
  ('mobile',    'able to move easily; a phone you can carry',                 'Intermediate', 'Expert', 'T03', 'T10', 4),
  ('merry',     'happy and cheerful',                                         'Intermediate', 'Expert', 'T03', 'T10', 0),
  ('direction', 'the way in which someone or something goes',                 'Advanced',     'Expert', 'T05', 'T10', 0),
  ('gaol',      'an old spelling of jail',                                    'Beginner',     'Expert', 'T01', 'T10', 8),
  ('programme', 'a plan of things to be done; a show on television',          'Beginner',     'Expert', 'T01', 'T10', 8);

CREATE TABLE GlossaryMisProns_eng (
  Word              TEXT NOT NULL PRIMARY KEY,
  MisPronunciations TEXT NOT NULL
);

INSERT INTO GlossaryMisProns_eng VALUES
  ('elephant',  'elefent,eliphant,elephaant'),
  ('happen',    'hapen,heppen,happun'),
  ('appear',    'apear,appeer,uppear'),
  ('somewhat',  'somwhat,sumwhat,somewot'),
  ('postman',   'postmen,posman,poastman'),
  ('football',  'futball,footbal,footboll'),
  ('rainbow',   'rainbaw,renbow,rainboo'),
  ('bedroom',   'bedrum,badroom,bedroam'),
  ('goldfish',  'goldfis,gooldfish,goldfeesh'),
  ('notebook',  'notbook,notebuk,noatbook'),
  ('birthday',  'bertday,birtday,barthday'),
  ('friend',    'freind,fraind,frend'),
  ('someone',   'somone,summone,sameone'),
  ('colour',    'kolor,collour,caller'),
  ('before',    'bifore,befor,bafore'),
  ('whirlpool', 'wirlpool,whirlpul,werlpool'),
  ('floor',     'flaar,flor,floer'),
  ('behind',    'beehind,behined,bahind'),
  ('until',     'untill,antil,ontil'),
  ('advice',    'advise,adwice,adveece'),
  ('writer',    'wryter,writter,riter'),
  ('mobile',    'mobil,mobaile,moble'),
  ('merry',     'marry,mery,merri'),
  ('direction', 'dyrection,derection,directon');

CREATE TABLE GlossaryWordAlt_eng (
  Word         TEXT NOT NULL PRIMARY KEY,
  Alternatives TEXT NOT NULL
);

INSERT INTO GlossaryWordAlt_eng VALUES
  ('is',    'are;am;be'),
  ('are',   'is;am;was'),
  ('was',   'were;is;be'),
  ('in',    'on;at;into'),
  ('on',    'in;at;over'),
  ('at',    'in;on;to'),
  ('to',    'at;for;from'),
  ('the',   'a;an;this'),
  ('a',     'an;the;some'),
  ('an',    'a;the;one'),
  ('has',   'have;had;is'),
  ('have',  'has;having;had'),
  ('under', 'over;on;in'),
  ('went',  'go;gone;going'),
  ('goes',  'go;going;gone'),
  ('her',   'his;she;hers'),
  ('many',  'much;more;any'),
  ('than',  'then;that;as'),
  ('their', 'there;they;them'),
  ('and',   'but;or;so');

CREATE TABLE GlossaryPhrase_eng (
  Word         TEXT NOT NULL,
  Definition   TEXT NOT NULL,
  MinLevel     TEXT NOT NULL,
  MaxLevel     TEXT NOT NULL,
  SentenceFlag TEXT NOT NULL
);

INSERT INTO GlossaryPhrase_eng VALUES
  ('The cat is on the mat.',              'The cat sits on top of the mat.',             'Beginner',     'Expert', '1'),
  ('She has a red ball.',                 'The girl owns a ball that is red.',           'Beginner',     'Expert', '1'),
  ('We are in the garden.',               'We are inside the garden now.',               'Beginner',     'Expert', '1'),
  ('He goes to school every day.',        'Each day he walks or rides to school.',       'Beginner',     'Expert', '1'),
  ('The book is under the table.',        'The book lies below the table.',              'Beginner',     'Expert', '1'),
  ('They went to the market yesterday.',  'One day ago they visited the market.',        'Intermediate', 'Expert', '1'),
  ('Her brother was at home.',            'The brother of that girl stayed at home.',    'Intermediate', 'Expert', '1'),
  ('I have an apple and a banana.',       'I own two fruits: an apple and a banana.',    'Intermediate', 'Expert', '1'),
  ('There are many birds in the sky.',    'A lot of birds fly in the sky.',              'Advanced',     'Expert', '1'),
  ('My bag is heavier than yours.',       'My bag weighs more than your bag.',           'Advanced',     'Expert', '1'),
  ('The children played with their toys.', 'The children had fun with the toys they own.', 'Advanced',   'Expert', '1'),
  ('a piece of cake',                     'something very easy to do',                   'Beginner',     'Expert', '0'),
  ('on time',                             'not late',                                    'Beginner',     'Expert', '0');
